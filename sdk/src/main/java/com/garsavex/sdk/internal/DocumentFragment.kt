package com.garsavex.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject

internal class DocumentFragment : ScreenFragment<DocumentTypeSelectionState, DocumentAction, FeedbackAction>(), PageScreen, DocumentView.Listener {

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
    lateinit var analytics: Analytics2

    @Inject
    lateinit var language: SupportedLanguage

    /**
     * Assigned in onCreateView. Calling render before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentView: DocumentView

    /**
     * Created lazily from featureDependencies, with the state, action and effect classes passed
     * explicitly.
     */
    override val feature: StateStore<DocumentTypeSelectionState, DocumentAction, FeedbackAction> by FeatureLazy(
        { featureDependencies() },
        DocumentTypeSelectionState::class,
        DocumentAction::class,
        FeedbackAction::class
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (context as ScreenComponentProvider).screenComponent().inject(this)
        documentView = DocumentView(
            context as Context,
            language,
            strings,
            garsavexResourcesProvider,
            viewDependencies,
            this
        )
        return documentView
    }

    override fun render(state: DocumentTypeSelectionState) {
        // Each property is written to the view only when updateIfChanged finds it differs from the
        // current value.
        updateIfChanged(documentView.supportedDocs, state.supportedDocs) { documentView.supportedDocs = it }
        updateIfChanged(documentView.title, state.title) { documentView.title = it }
        updateIfChanged(documentView.unsupportedDocText, state.unsupportedDocText) { documentView.unsupportedDocText = it }
        updateIfChanged(documentView.instruction, state.instruction) { documentView.instruction = it }
        updateIfChanged(documentView.preselectedDocument, state.preselectedDocument) { documentView.preselectedDocument = it }
        updateIfChanged(documentView.buttonEnabled, state.isButtonEnabled) { documentView.buttonEnabled = it }
    }

    override fun handleEffect(effect: FeedbackAction) {
        when (effect) {
            // The activity must implement ModalRenderer. All other effects are ignored here.
            FeedbackAction.ContinueAction -> (requireActivity() as ModalRenderer).close()
            else -> Unit
        }
    }

    override fun onCancelClicked() {
        feature.dispatch(DocumentAction.ContinueAction)
    }

    override fun onContinueClicked() {
        feature.dispatch(DocumentAction.RetryAction)
    }

    override fun onDocumentSelected(doc: UiDocument) {
        feature.dispatch(DocumentAction.DocumentClickedAction(doc))
    }
}
