package com.garsavex.sdk.internal

/**
 * The check of an uploaded picture: accepted, or rejected with the server's reason when it gave one.
 */
internal sealed class PhotoUploadResult {
    object Accepted : PhotoUploadResult()

    data class Rejected(val reason: String?) : PhotoUploadResult()
}
