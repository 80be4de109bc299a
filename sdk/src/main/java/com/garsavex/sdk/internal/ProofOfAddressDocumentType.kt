/*
 * Lists the four kinds of proof-of-address document the code distinguishes.
 */
package com.garsavex.sdk.internal

internal enum class ProofOfAddressDocumentType {

    UTILITY_BILL,
    INVOICE,
    BANK_STATEMENT,
    TAX_STATEMENT
}
