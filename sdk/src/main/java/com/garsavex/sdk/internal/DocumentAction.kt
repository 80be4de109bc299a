/*
 * Actions on the document screen: a document click (possibly with no document), continue, retry or
 * close.
 */
package com.garsavex.sdk.internal

internal sealed class DocumentAction : EmptyMarker {
    data class DocumentClickedAction(
        val document: UiDocument?
    ) : DocumentAction() {
    }
    object ContinueAction : DocumentAction()
    object RetryAction : DocumentAction()
    object CloseAction : DocumentAction()
}
