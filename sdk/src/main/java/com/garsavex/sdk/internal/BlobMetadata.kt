/*
 * Upload metadata of a blob, holding only its context string.
 */
package com.garsavex.sdk.internal

data class BlobMetadata(val context: String) : UploadMetadata
