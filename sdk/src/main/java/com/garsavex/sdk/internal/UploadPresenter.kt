package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The upload screen's presenter: on creation it has the screen send the verification (once the uploads are
 * done) and wait for the decision; decision steps and the decision go to the screen, a decision asking for
 * resubmission opens the resubmission feedback.
 */
internal class UploadPresenter @Inject constructor(
    private val view: dagger.Lazy<UploadScreen>,
    private val model: FrameSource,
    private val verificationState: VerificationState,
    private val navigationManager: NavigationManager,
    private val analytics: Analytics,
    private var uploadManager: UploadManager,
) : UploadStatusListener {

    /** Back is not taken while the verification is sent or decided. */
    override fun onStart() = Unit

    override fun setUploadManager(uploadManager: UploadManager) {
        this.uploadManager = uploadManager
    }

    override suspend fun delayUntil(startTime: Long) {
        model.getFramesFrom(startTime).collect { frame ->
            when (frame) {
                is FrameData.Step -> view.get().setCurrentStep(frame.index)
                is FrameData.Decision -> onDecision(frame.event)
            }
        }
    }

    private fun onDecision(event: BrowserEvent) {
        val status = event.sessions?.firstOrNull()?.status ?: VerificationStatus.unknown
        analytics.sendEvent(DecisionReceived.create(status.name))
        val reason = event.findResubmissionReason()
        if (reason != null) {
            verificationState.resubmittedSession = reason
            verificationState.isResubmissionFromDecision = true
            navigationManager.navigate { NavigationState(listOf(FlowScreen.Resubmission), 0, it.availableLanguages) }
        } else {
            view.get().showStatus(status)
        }
    }

    override fun onError(throwable: Throwable, shouldRetry: Boolean) {
        if (shouldRetry) view.get().showSuccess() else view.get().showError(ERROR_UPLOAD)
    }

    /** The screen is created: send, then wait for the decision. */
    override fun onPause() {
        view.get().showIntro()
        view.get().showCamera()
    }

    /** Uploads still running: send once they are done. */
    override fun onRetry() {
        view.get().scope.launch {
            while (uploadManager.isUploading()) delay(POLL_MS)
            view.get().showLoading()
        }
    }

    override fun onComplete() = view.get().dismiss()

    override fun setSessionToken(pendingMedia: List<MediaItem>) {
        if (pendingMedia.isEmpty()) view.get().showLoading() else onError(IllegalStateException("uploads failed"), true)
    }

    override fun onResume() = view.get().showIntro()

    override fun onCancel() {
        model.stop()
        view.get().showSuccess()
    }

    private companion object {
        const val POLL_MS = 200L
        const val ERROR_UPLOAD = ErrorType.GENERIC
    }
}
