package com.garsavex.sdk.internal

/**
 * The JSON names equal the constant names, so the wire value stays fixed if an entry is renamed.
 */
internal enum class DocumentType2 {
    @JsonName(name = "UTILITY_BILL")
    UTILITY_BILL,

    @JsonName(name = "INVOICE")
    INVOICE,

    @JsonName(name = "BANK_STATEMENT")
    BANK_STATEMENT,

    @JsonName(name = "TAX_STATEMENT")
    TAX_STATEMENT,
}
