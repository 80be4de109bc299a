/*
 * Lists the capture steps, each bound by a Json annotation to the snake-case string Moshi reads
 * and writes for it.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal enum class Step {
    @Json(name = "portrait")
    PORTRAIT,

    @Json(name = "passport")
    PASSPORT,

    @Json(name = "document_front")
    DOCUMENT_FRONT,

    @Json(name = "document_back")
    DOCUMENT_BACK,

    @Json(name = "document_and_face")
    DOCUMENT_AND_FACE,

    @Json(name = "barcode")
    BARCODE,

    @Json(name = "qr_code")
    QR_CODE,

    @Json(name = "address")
    ADDRESS
}
