package com.garsavex.sdk.internal

import javax.inject.Inject

class PassportSignaturePresenter @Inject constructor(
    private val navigationManager: NavigationManager,
    private val analytics: Analytics,
) : BasePresenter(), StepListener {
    /**
     * Records the back-side step result, then advances immediately. Tracking is skipped when the
     * factory returns null.
     */
    override fun start() {
        val result = StepResultFactory
            .getDocumentStepForBack(CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE)
        result?.let { trackAnalytics(it, analytics) }
        navigationManager.proceed()
    }

    /**
     * Stop records the barcode step for the same capture step, if one exists.
     */
    override fun stop() {
        val result = StepResultFactory
            .getDocumentStepForBarcode(CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE)
        result?.let { trackAnalytics(it, analytics) }
    }
}
