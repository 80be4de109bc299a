/*
 * Flow route that carries video upload metadata: screen returns that metadata, and action is
 * always DataType.VIDEOS. The secondary constructor builds the VideoMetadata from a timestamp, a
 * duration and a context.
 */
package com.garsavex.sdk.internal

import java.util.Date

internal class VideoData(val metadata: VideoMetadata) : FlowRoute() {

    override val screen: UploadMetadata
        get() = metadata

    constructor(timestamp: Date, duration: Long, context: MetadataContext) :
            this(VideoMetadata(timestamp, duration, context))

    override val action: DataType
        get() = DataType.VIDEOS

    /**
     * Two VideoData are equal when their metadata are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoData) return false
        if (metadata != other.metadata) return false
        return true
    }

    override fun hashCode(): Int = metadata.hashCode()

    override fun toString(): String = "VideoData(metadata=$metadata)"
}
