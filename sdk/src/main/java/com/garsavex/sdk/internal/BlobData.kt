package com.garsavex.sdk.internal

/** Upload metadata of a blob; its adapter writes the fixed kind "blobs". */
internal data class BlobData(val metadata: BlobMetadata) : FlowRoute() {
    override val action: DataType get() = DataType.BLOBS
    override val screen: UploadMetadata get() = metadata
}
