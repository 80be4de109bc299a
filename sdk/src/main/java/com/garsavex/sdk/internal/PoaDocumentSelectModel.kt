package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The proof-of-address document choice: lists the four document kinds, keeps the one picked and
 * submits it on proceed (PoaDocumentSubmitter); a failed submit shows the error modal (network
 * failures as Inactive, others as Active), whose retry submits again.
 */
internal class PoaDocumentSelectModel @Inject constructor(
    private val submitter: PoaDocumentSubmitter,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val state = MutableStateFlow(PoaDocumentSelectUiState())
    val uiState: StateFlow<PoaDocumentSelectUiState> = state.asStateFlow()

    fun load() {
        state.update { it.copy(documents = PoaDocumentType.values().map(::DocumentOption)) }
    }

    fun selectDocument(option: DocumentOption) {
        state.update { it.copy(selectedDocument = option, status = DocumentSelectStatus.Ready) }
    }

    fun onProceedRequested() {
        val option = state.value.selectedDocument ?: return
        state.update { it.copy(status = DocumentSelectStatus.Loading, error = null) }
        scope.launch {
            val result = submitter.submitPoaDocument(option.type)
            state.update {
                when (result) {
                    is ApiResult.SuccessResult -> it.copy(status = DocumentSelectStatus.Ready, finished = option)
                    is ApiResult.ExceptionResult -> it.copy(status = DocumentSelectStatus.Ready, error = CaptureState.Inactive)
                    else -> it.copy(status = DocumentSelectStatus.Ready, error = CaptureState.Active)
                }
            }
        }
    }

    fun onRetryClicked() = onProceedRequested()

    fun onCloseRequested() {
        state.update { it.copy(error = null, closeRequested = true) }
    }

    fun onFinishHandled() {
        state.update { it.copy(finished = null) }
    }

    /** Back asks to close the flow; the press is always handled. */
    fun onBackPressed(): Boolean {
        onCloseRequested()
        return true
    }
}
