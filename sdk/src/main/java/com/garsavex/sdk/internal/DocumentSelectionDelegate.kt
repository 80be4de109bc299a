package com.garsavex.sdk.internal

import dagger.Lazy
import javax.inject.Inject

/**
 * Wrapping the presenter in Lazy means it is created on the first callback, not when this delegate
 * is injected.
 */
class DocumentSelectionDelegate @Inject constructor(
    private val presenter: Lazy<DocumentSelector>,
) : DocumentSelectionListener {

    override fun onDocumentSelected(doc: UiDocument) {
        presenter.get().showDocument(doc)
    }

    override fun onDismiss() {
        presenter.get().hideDocumentList()
    }

    override fun onDocumentSelected(doc: UiDocument, preselectedDocumentType: String) {
        presenter.get().showDocument(doc, preselectedDocumentType)
    }
}
