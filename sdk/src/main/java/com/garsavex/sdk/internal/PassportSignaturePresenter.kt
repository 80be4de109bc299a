/*
 * Handles the step for a photo of a passport with its signature. On start it records the factory's
 * back-side step result, if there is one, and moves straight on through the navigation manager.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.View
import javax.inject.Inject

internal class PassportSignaturePresenter @Inject constructor(
    context: Context,
    private val navigationManager: NavigationManager,
    private val analytics: Analytics,
) : BasePresenter(), StepListener {
    /** The page only records its step and goes on at once: it shows nothing of its own. */
    override val view = View(context)

    override val page = PageType.passport_signature_context

    override fun start() {
        val result = StepResultFactory
            .getDocumentStepForBack(CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE)
        result?.let { trackAnalytics(it, analytics) }
        navigationManager.proceed()
    }

    /**
     * On stop it records the barcode step result, again only when the factory returns one.
     */
    override fun stop() {
        val result = StepResultFactory
            .getDocumentStepForBarcode(CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE)
        result?.let { trackAnalytics(it, analytics) }
    }
}
