/*
 * Hosts the document type selection screen. On view creation it injects dependencies from the
 * host's screen component and builds a DocumentSelectionView with itself as listener. Incoming
 * states are copied onto the view field by field. User choices are dispatched to the feature as
 * actions, and a ContinueAction feedback closes the host activity through ModalRenderer.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

internal class DocumentFragment : ScreenFragment<DocumentTypeSelectionState, DocumentAction, FeedbackAction>(), PageScreen, DocumentSelectionView.DocumentSelectionListener {

    override val page: PageType = PageType.document

    @Inject
    lateinit var viewDependencies: ViewDependencies

    @Inject
    lateinit var garsavexResourcesProvider: GarsavexResourcesProvider

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var navigator: FeatureFlags

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var language: SupportedLanguage

    /**
     * Set in onCreateView, so render before that throws UninitializedPropertyAccessException.
     */
    lateinit var documentView: DocumentSelectionView

    /**
     * Resolved on first access from component and bound to the state, action and feedback classes.
     */
    override val feature: StateStore<DocumentTypeSelectionState, DocumentAction, FeedbackAction> by FeatureLazy(
        { component },
        DocumentTypeSelectionState::class,
        DocumentAction::class,
        FeedbackAction::class
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (context as ScreenComponentProvider).screenComponent().inject(this)
        documentView = DocumentSelectionView(
            context as Context,
            language,
            strings,
            garsavexResourcesProvider,
            navigator,
            analytics,
            viewDependencies,
            this
        )
        return documentView
    }

    override fun render(state: DocumentTypeSelectionState) {
        // Each setter runs only when the value differs, so a state where only buttonEnabled
        // changes touches only that property.
        updateIfChanged(documentView.supportedDocs, state.supportedDocs) { documentView.supportedDocs = it }
        updateIfChanged(documentView.title, state.title) { documentView.title = it }
        updateIfChanged(documentView.unsupportedDocText, state.unsupportedDocText) { documentView.unsupportedDocText = it }
        updateIfChanged(documentView.instruction, state.instruction) { documentView.instruction = it }
        updateIfChanged(documentView.preselectedDocument, state.preselectedDocument) { documentView.preselectedDocument = it }
        updateIfChanged(documentView.buttonEnabled, state.buttonEnabled) { documentView.buttonEnabled = it }
    }

    override fun handleEffect(effect: FeedbackAction) {
        when (effect) {
            // The host activity must implement ModalRenderer, and other feedback actions are
            // ignored.
            FeedbackAction.ContinueAction -> (requireActivity() as ModalRenderer).close()
            else -> Unit
        }
    }

    // The close button leaves the SDK (RetryAction's feedback closes the activity)
    override fun onCloseButtonPressed() {
        feature.dispatch(DocumentAction.RetryAction)
    }

    override fun onPreselectedDocumentSelected(doc: UiDocument, preselectedDocumentType: String) {
        // The preselected type string is not used, so the document is handled like a normal
        // selection.
        onDocumentSelected(doc)
    }

    // The start button with the chosen document: select it, then continue with it
    override fun onDocumentSelected(doc: UiDocument) {
        feature.dispatch(DocumentAction.DocumentClickedAction(doc))
        feature.dispatch(DocumentAction.ContinueAction)
    }
}

/**
 * Compares with equals, so structurally equal values skip the update.
 */
private inline fun <T> updateIfChanged(current: T, new: T, update: (T) -> Unit) {
    if (current != new) update(new)
}
