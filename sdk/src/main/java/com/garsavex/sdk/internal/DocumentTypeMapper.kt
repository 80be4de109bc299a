package com.garsavex.sdk.internal

import com.garsavex.R

internal object DocumentTypeMapper {
    fun toDocumentInfo(type: ProofOfAddressDocumentType, strings: LocalizedStrings): DocumentInfo {
        // There is no else branch, so a new ProofOfAddressDocumentType value will not compile
        // until it gets a title and icon here.
        return when (type) {
            ProofOfAddressDocumentType.UTILITY_BILL -> DocumentInfo(
                title = strings.utilityBillTitle(),
                icon = R.drawable.vrff_ic_utility_bill,
            )

            ProofOfAddressDocumentType.INVOICE -> DocumentInfo(
                title = strings.invoiceTitle().toString(),
                icon = R.drawable.vrff_ic_invoice,
            )

            ProofOfAddressDocumentType.BANK_STATEMENT -> DocumentInfo(
                title = strings.bankStatementTitle(),
                icon = R.drawable.vrff_ic_bank_statement,
            )

            ProofOfAddressDocumentType.TAX_STATEMENT -> DocumentInfo(
                title = strings.taxStatementTitle(),
                icon = R.drawable.vrff_ic_tax_form,
            )
        }
    }
}
