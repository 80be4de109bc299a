/*
 * Four identity document kinds, each serialized by Moshi under its own constant name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal enum class DocumentType {
    @Json(name = "ID_CARD") ID_CARD,
    @Json(name = "DRIVERS_LICENSE") DRIVERS_LICENSE,
    @Json(name = "PASSPORT") PASSPORT,
    @Json(name = "RESIDENCE_PERMIT") RESIDENCE_PERMIT
}
