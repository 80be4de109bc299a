/*
 * Pairs a media item with its processing state, and toString prints it as MediaWithStatus.
 */
package com.garsavex.sdk.internal

internal data class UploadItem(val media: MediaItem, val status: ProcessingState) {
    override fun toString(): String {
        return "MediaWithStatus(media=$media, status=$status)"
    }
}
