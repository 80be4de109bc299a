package com.garsavex.sdk.internal

/** Context of a recorded video, sent in its upload metadata (MetadataContextJsonAdapter). */
enum class MetadataContext {
    FACE, DOCUMENT_FRONT, DOCUMENT_BACK, DOCUMENT_AND_FACE, DOCUMENT_FRONT_WITH_SIGNATURE,
    DOCUMENT_BACK_BARCODE, DOCUMENT_FRONT_QRCODE, DOCUMENT_BACK_QRCODE;

    /** The context as uploads name it (the photo contexts' spelling, as the JSON adapter writes it). */
    val payloadType: String get() = name.lowercase().replace('_', '-')
}
