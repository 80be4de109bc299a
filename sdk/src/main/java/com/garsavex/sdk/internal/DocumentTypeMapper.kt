package com.garsavex.sdk.internal

import com.garsavex.R

internal object DocumentTypeMapper {
    /** The analytics document type named by a document-type string; null for any other string. */
    fun toDocumentType(type: String?): DocumentType? = DocumentType.entries.firstOrNull { it.name == type }

    fun toDocumentInfo(type: DocumentType2, strings: LocalizedStrings): DocumentInfo {
        // There is no else branch, so a new DocumentType2 value will not compile
        // until it gets a title and icon here.
        return when (type) {
            DocumentType2.UTILITY_BILL -> DocumentInfo(
                title = strings.utilityBillTitle(),
                icon = R.drawable.vrff_ic_utility_bill,
            )

            DocumentType2.INVOICE -> DocumentInfo(
                title = strings.invoiceTitle().toString(),
                icon = R.drawable.vrff_ic_invoice,
            )

            DocumentType2.BANK_STATEMENT -> DocumentInfo(
                title = strings.bankStatementTitle(),
                icon = R.drawable.vrff_ic_bank_statement,
            )

            DocumentType2.TAX_STATEMENT -> DocumentInfo(
                title = strings.taxStatementTitle(),
                icon = R.drawable.vrff_ic_tax_form,
            )
        }
    }
}
