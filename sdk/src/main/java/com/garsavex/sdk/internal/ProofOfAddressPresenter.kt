/*
 * Presents the proof-of-address capture page. The init block builds an interactor from the
 * session, its services, the IO dispatcher, a media file resolver and the file size limit, then
 * builds the view around that interactor and a listener. The listener relays view events to the
 * host callbacks. start shows the view, and step and file updates are passed straight to it.
 * accepts claims only the two address photo contexts.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.net.Uri
import com.garsavex.Result
import kotlinx.coroutines.Dispatchers

internal class ProofOfAddressPresenter(
    context: Context,
    host: FlowCallbacks,
    private val isPOAOnlyFlow: Boolean,
    garsavexResourcesProvider: ThemeDrawables,
    strings: LocalizedStrings,
    cameraProvider: CameraProvider,
    session: Session,
    fileStorage: MediaFileWriter,
    pictureStorage: PictureStorage,
    uiScheduler: Scheduler,
    sessionServices: NetworkDependencies,
    featureFlags: FeatureFlags,
    videoListener: VideoRecorderCallback,
    fileSizeLimitBytes: Long,
) : BasePresenter(), CapturePresenter {

    override val page: PageType = PageType.proof_of_address

    override val view: ProofOfAddressView

    /**
     * Set in init from the constructor parameter; the listener reads it only when a callback
     * fires, and by then init has already assigned it.
     */
    private val host: FlowCallbacks

    private val listener = object : ProofOfAddressView.Listener {
        override fun onFileTypesSupported(supportedFileTypes: List<String>?) = host.onFileTypesSupported(supportedFileTypes?.toTypedArray())

        override fun onCameraError() = host.onVerificationResult(false, Result.Error.UNABLE_TO_ACCESS_CAMERA)

        override fun onCancelled() {
            host.onCancelled()
        }

        override fun onBack() {
            host.onBack()
        }

        // The chosen source is not used; the host is only told that this page is active.
        override fun onSourceSelected(source: String) {
            host.onPage(page)
        }

        // Any photo config, null included, is reported to the host as a GENERIC error code.
        override fun onPhotoConfig(photoConf: PhotoConfig?) = host.onErrorCode(ErrorType.GENERIC)
    }

    init {
        this.host = host
        val viewScope = lifecycleScope()
        val interactor = ProofOfAddressInteractor(
            lifecycleScope(),
            sessionServices.analytics,
            sessionServices.errorReporter,
            featureFlags,
            sessionServices.uploadManager,
            session.poaVerificationId,
            sessionServices.languageUtil.locale.toLanguageTag(),
            session,
            Dispatchers.IO,
            MediaFileResolver(context, fileStorage),
            uiScheduler,
            fileSizeLimitBytes,
        )
        view = ProofOfAddressView(
            context,
            garsavexResourcesProvider,
            isPOAOnlyFlow,
            viewScope,
            strings,
            interactor,
            pictureStorage,
            cameraProvider,
            sessionLifecycleOwner(),
            videoListener,
            listener
        )
    }

    override fun start() {
        view.show()
    }

    override fun showStep(step: CaptureStep) = view.displayStep(step)

    override fun onFilesSelected(selectedUris: List<Uri>) = view.displayFiles(selectedUris)

    override fun accepts(context: PhotoContext) = isAddressFlow(context)

    /**
     * True only for ADDRESS_V2 and ADDRESS_WITH_LIVENESS_V2, which are compared by reference.
     */
    fun isAddressFlow(context: PhotoContext) = context === PhotoContext.ADDRESS_V2 || context === PhotoContext.ADDRESS_WITH_LIVENESS_V2

}
