/*
 * Shows a proof-of-address document picker with a title, a list of document options, a proceed
 * button and, when needed, an error modal. The constructor inflates the layout and wires the
 * button to model.onProceedRequested. Once the lifecycle is started, it calls model.load and then
 * renders each uiState emission through updateUiState. That method rebuilds the list, enables the
 * button only when Ready, opens the flow on finish, and adds or removes the error modal.
 * updateUiState, showErrorModal and dismissModal share activeModal, which keeps at most one modal
 * attached.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.garsavex.Result
import javax.inject.Inject
import kotlin.math.roundToInt

internal class PoaDocumentSelectView @Inject constructor(
  private val modalRenderer: Closeable,
  private val context: Context,
  language: SupportedLanguage,
  private val strings: LocalizedStrings,
  private val garsavexResourcesProvider: GarsavexResourcesProvider,
  private val viewDependencies: ViewDependencies,
  private val model: PoaDocumentSelectModel,
  private val navigationManager: NavigationManager,
  private val analytics: Analytics,
) : BaseFlowPresenter() {

  override val view = ConstraintLayout(context)

  override val page = PageType.proof_of_address_document

  override fun onBackPressed(): Boolean {
    return model.onBackPressed()
  }

  /**
   * Bottom spacing between list items: 16 dp converted to pixels and rounded to a whole number.
   */
  private val itemMargin = ContextExtensionManager.dpToPx(context, 16).roundToInt()
  private val binding: PoaDocumentSelectBinding
  /**
   * The error view currently attached, or null; it guards against adding a second modal and is
   * cleared by dismissModal.
   */
  private var activeModal: ErrorStateView? = null

  // Shared by every error modal shown on this screen
  private val modalListener = object : ErrorStateView.ErrorActionListener {
    // Clicks only reach the model; the modal is removed later, when a state arrives without an
    // error.
    override fun onRetry() {
      model.onRetryClicked()
    }

    // The passed error is ignored; closing takes the same model path as the error view listener
    // set in init.
    override fun onClose(error: Result.Error?) {
      model.onCloseRequested()
    }
  }

  init {
    // Pushed before inflation and popped in finally, so the stack is restored even if inflation
    // throws; the same bracket wraps each list item and each error modal.
    ViewDependencies.push(viewDependencies)
    binding = try {
      PoaDocumentSelectBinding.inflate(LayoutInflater.from(context), view)
    } finally {
      ViewDependencies.pop()
    }

    view.setBackgroundColor(garsavexResourcesProvider.branding.backgroundColor)

    binding.errorView.setListener { model.onCloseRequested() }

    // Setup strings
    binding.poaDocumentTitle.text = strings.poaDocumentSelectTitle()
    ViewCompat.setAccessibilityHeading(binding.poaDocumentTitle, true)
    binding.poaDocumentSubtitle.text = strings.poaDocumentSelectSubtitle()
    binding.poaDocumentButton.text = strings.proceedButtonLabel()
    binding.poaDocumentButton.setEnabledOnClick(true) {
      model.onProceedRequested()
    }

    view.layoutDirection = language.layoutDirection

    // load() is awaited before collecting, so states are rendered only after it returns.
    lifecycleScope.launchWhenStarted {
      model.load()

      model.uiState.collect { state ->
        updateUiState(state)
      }
    }
  }

  private fun updateUiState(state: PoaDocumentSelectUiState) {
    // Any status but Loading hides the button's loading indicator, and only Ready leaves the
    // button enabled.
    if (state.status != DocumentSelectStatus.Loading) {
      binding.poaDocumentButton.hideLoading()
    }
    binding.poaDocumentButton.isEnabled = state.status == DocumentSelectStatus.Ready

    // Update document list
    renderDocuments(state.documents, state.selectedDocument)

    // Handle finished state
    state.finished?.let {
      // The choice is registered: on to the flow. onFinishHandled follows so the same finished value
      // is not handled again on a later emission.
      navigationManager.openFlow()
      model.onFinishHandled()
    }

    // Handle error state
    if (state.error != null && activeModal == null) {
      showErrorModal(state.error)
    } else if (state.error == null && activeModal != null) {
      dismissModal()
    }

    // Navigation
    if (state.closeRequested) {
      navigationManager.close()
    }
  }

  private fun renderDocuments(documents: List<DocumentOption>, selectedDocument: DocumentOption?) {
    // The list is rebuilt on every state, so item views, selection and click listeners always
    // match the latest documents.
    binding.poaDocumentList.removeAllViews()

    val inflater = LayoutInflater.from(context)
    documents.forEachIndexed { index, documentOption ->
      val documentInfo = documentOption.toDocumentInfo(strings)

      ViewDependencies.push(viewDependencies)
      try {
        val itemBinding = DocumentItemBinding.inflate(inflater, binding.poaDocumentList, false)
        itemBinding.label.text = documentInfo.label()
        itemBinding.icon.setImageResource(documentInfo.icon)
        itemBinding.root.background = garsavexResourcesProvider.selectedStateDrawable

        if (selectedDocument == documentOption) {
          itemBinding.root.isSelected = true
        }

        itemBinding.root.setOnClickListener {
          model.selectDocument(documentOption)
        }

        // The last item gets no margin: with three documents, only indexes 0 and 1 get the bottom
        // spacing.
        if (index < documents.size - 1) {
          itemBinding.root.updateLayoutParams<LinearLayout.LayoutParams> {
            setMargins(0, 0, 0, itemMargin)
          }
        }

        binding.poaDocumentList.addView(itemBinding.root)
      } finally {
        ViewDependencies.pop()
      }
    }
  }

  private fun showErrorModal(error: CaptureState) {
    ViewDependencies.push(viewDependencies)
    try {
      val errorView = ErrorStateView(context, strings, garsavexResourcesProvider, analytics, modalListener)

      // A network failure (Inactive) offers a retry; any other failure (Active) shows the session error.
      when (error) {
        CaptureState.Inactive -> errorView.showNetworkError()
        CaptureState.Active -> errorView.showSessionError()
        else -> {}
      }

      view.addChildAnimated(garsavexResourcesProvider, errorView)
      activeModal = errorView
    } finally {
      ViewDependencies.pop()
    }
  }

  private fun dismissModal() {
    activeModal?.let { modal ->
      view.removeChildAnimated(garsavexResourcesProvider, modal)
      activeModal = null
    }
  }
}
