/*
 * Forwards document-list callbacks to a DocumentSelector held through dagger.Lazy. The selector is
 * resolved on the first callback rather than at injection, and each callback calls exactly one
 * selector method.
 */
package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

internal class DocumentSelectionDelegate @Inject constructor(
    private val presenter: Lazy<DocumentSelector>,
) : DocumentSelectionView.DocumentSelectionListener {

    override fun onDocumentSelected(doc: UiDocument) {
        presenter.get().showDocument(doc)
    }

    override fun onCloseButtonPressed() {
        presenter.get().hideDocumentList()
    }

    override fun onPreselectedDocumentSelected(doc: UiDocument, preselectedDocumentType: String) {
        presenter.get().showPreselectedDocument(doc, preselectedDocumentType)
    }
}
