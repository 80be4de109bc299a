package com.garsavex.sdk.internal

import com.garsavex.R

internal object DocumentTypeMapper {
    /** The analytics document type named by a document-type string; null for any other string. */
    fun toDocumentType(type: String?): DocumentType? = DocumentType.entries.firstOrNull { it.name == type }

    fun toDocumentInfo(type: PoaDocumentType, strings: LocalizedStrings): DocumentInfo {
        // There is no else branch, so a new PoaDocumentType value will not compile
        // until it gets a title and icon here.
        return when (type) {
            PoaDocumentType.UTILITY_BILL -> DocumentInfo(
                title = strings.utilityBillTitle(),
                icon = R.drawable.vrff_ic_utility_bill,
            )

            PoaDocumentType.INVOICE -> DocumentInfo(
                title = strings.invoiceTitle().toString(),
                icon = R.drawable.vrff_ic_invoice,
            )

            PoaDocumentType.BANK_STATEMENT -> DocumentInfo(
                title = strings.bankStatementTitle(),
                icon = R.drawable.vrff_ic_bank_statement,
            )

            PoaDocumentType.TAX_STATEMENT -> DocumentInfo(
                title = strings.taxStatementTitle(),
                icon = R.drawable.vrff_ic_tax_form,
            )
        }
    }
}
