/*
 * Contract for a document selection screen: show supported, preselected or unsupported documents,
 * show a chosen document with its country and capture steps, show errors, and close.
 */
package com.garsavex.sdk.internal

internal interface DocumentSelectView {
    fun hideLoading()
    fun close()
    fun showSelection(documentType: @UiDocument.DocumentType String, selectedCountry: Country?, steps: MutableList<out CaptureStep>)
    fun showError(type: @ErrorType Int)
    fun showUnsupportedDocs(supportedDocs: Array<UiDocument>, unsupportedDocsText: String)
    fun showPreselectedDocs(supportedDocs: Array<UiDocument>, documentType: @UiDocument.DocumentType String?, preselectedDocumentType: @UiDocument.DocumentType String)
    fun showSupportedDocs(supportedDocs: Array<UiDocument>, selectedDocument: UiDocument)
}
