/*
 * Contract for starting a document selector and showing or hiding documents.
 */
package com.garsavex.sdk.internal

internal interface DocumentSelector {
    fun start()
    fun showDocumentList()
    fun showDocument(doc: UiDocument)
    fun showPreselectedDocument(doc: UiDocument, preselectedDocumentType: String)
    fun hideDocumentList()
}
