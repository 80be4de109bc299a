/*
 * Route carrying image metadata with the action fixed to DataType.IMAGES. Equality and hash depend
 * only on the metadata, so two instances with equal metadata compare equal.
 */
package com.garsavex.sdk.internal

internal class ImageUploadData(metadata: ImageMetadata): FlowRoute() {
    private val type = DataType.IMAGES
    override val screen: ImageMetadata = metadata
    override val action: DataType = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUploadData) return false

        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun toString(): String {
        return "ImageData(metadata=$screen)"
    }
}
