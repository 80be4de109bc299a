/*
 * Document kinds, each read and written by Moshi under a JSON name identical to the constant.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal enum class PoaDocumentType {
    @Json(name = "UTILITY_BILL")
    UTILITY_BILL,

    @Json(name = "INVOICE")
    INVOICE,

    @Json(name = "BANK_STATEMENT")
    BANK_STATEMENT,

    @Json(name = "TAX_STATEMENT")
    TAX_STATEMENT,
}
