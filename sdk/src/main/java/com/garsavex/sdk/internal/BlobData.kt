package com.garsavex.sdk.internal

/** Upload body of a blob; its adapter writes the fixed kind "blobs". */
internal data class BlobData(val metadata: BlobMetadata)
