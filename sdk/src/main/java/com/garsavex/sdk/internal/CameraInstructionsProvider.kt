/*
 * Turns a capture step into the content of the instruction screen shown before the camera. Each
 * result has a title, a text, an empty third value and either one image, two images with a true
 * flag, or no image. instructionForStep dispatches on the step to a small per-step method. Most of
 * those methods go through one of three builders, and each builder fixes the image choice:
 * document front, document back start and end, or none. Strings and drawables are read on every
 * call, so nothing is cached here.
 */
package com.garsavex.sdk.internal

import com.garsavex.R

internal class CameraInstructionsProvider(private val resourcesProvider: ThemeDrawables, private val strings: LocalizedStrings) {

    /**
     * Fifteen steps are mapped. Any other CaptureStep value throws IllegalArgumentException with
     * the step in its message. supportedDocs is used only for the unknown-document front.
     */
    fun instructionForStep(from: CaptureStep, supportedDocs: String): InfoScreenContent = when (from) {
        CaptureStep.TAKE_PORTRAIT -> portraitInstruction()
        CaptureStep.TAKE_PHOTO_OF_PASSPORT -> passportInstruction()
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT -> driversLicenseFrontInstruction()
        CaptureStep.TAKE_PHOTO_OF_ID_CARD_FRONT -> idCardFrontInstruction()
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK -> driversLicenseBackInstruction()
        CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE -> driversLicenseBackAfterBarcodeInstruction()
        CaptureStep.TAKE_PHOTO_OF_ID_CARD_BACK -> idCardBackInstruction()
        CaptureStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT -> residencePermitFrontInstruction()
        CaptureStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK -> residencePermitBackInstruction()
        CaptureStep.TAKE_UNKNOWN_DOCUMENT_FRONT -> unknownDocumentInstruction(supportedDocs)
        CaptureStep.TAKE_PORTRAIT_WITH_PASSPORT -> portraitWithPassportInstruction()
        CaptureStep.TAKE_PORTRAIT_WITH_DRIVERS_LICENSE -> portraitWithDriversLicenseInstruction()
        CaptureStep.TAKE_PORTRAIT_WITH_ID_CARD -> portraitWithIdCardInstruction()
        CaptureStep.TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT -> portraitWithResidencePermitInstruction()
        CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE -> passportSignatureInstruction()
        else -> throw IllegalArgumentException("Unexpected Camera step [$from]")
    }

    /**
     * The back steps use the highlighted builder with the start and end back drawables. The ID
     * card front and back share the same tip text.
     */
    private fun idCardBackInstruction(): InfoScreenContent {

        return createHighlightedInstruction(
            title = strings.idCardBackTitle(),
            text = strings.idCardTip(),
        )
    }

    private fun residencePermitBackInstruction(): InfoScreenContent {
        return createHighlightedInstruction(
            title = strings.residencePermitBackTitle(),
            text = strings.residencePermitTip(),
        )
    }

    private fun driversLicenseBackInstruction(): InfoScreenContent {
        return createHighlightedInstruction(
            title = strings.driversLicenseBackTitle(),
            text = strings.driversLicenseTip(),
        )
    }

    /**
     * After a barcode scan, the ordinary back title moves into the text position under a separate
     * title. A single fixed drawable is used here instead of the start and end pair.
     */
    private fun driversLicenseBackAfterBarcodeInstruction(): InfoScreenContent {

        return InfoScreenContent(
            strings.driversLicenseBackAfterBarcodeTitle(),
            strings.driversLicenseBackTitle(),
            "",
            resourcesProvider.getDrawableRes(R.drawable.vrff_instruction_back_new),
        )
    }

    private fun idCardFrontInstruction(): InfoScreenContent {

        return createInstruction(
            title = strings.idCardFrontTitle(),
            text = strings.idCardTip(),
        )
    }

    /**
     * supportedDocs is appended straight after the text with no separator, so "Text:" and "A, B"
     * give "Text:A, B". Any spacing must come from one of the two strings.
     */
    private fun unknownDocumentInstruction(supportedDocs: String): InfoScreenContent {

        return InfoScreenContent(
            strings.unknownDocumentTitle(),
            "${strings.unknownDocumentText()}$supportedDocs",
            "",
            resourcesProvider.documentFrontDrawable,
        )
    }

    private fun driversLicenseFrontInstruction(): InfoScreenContent {

        return createInstruction(
            title = strings.driversLicenseFrontTitle(),
            text = strings.driversLicenseTip(),
        )
    }

    private fun residencePermitFrontInstruction(): InfoScreenContent {

        return createInstruction(
            title = strings.residencePermitFrontTitle(),
            text = strings.residencePermitTip(),
        )
    }

    private fun passportInstruction(): InfoScreenContent {

        return createInstruction(
            title = strings.passportTitle(),
            text = strings.passportTip(),
        )
    }
    /**
     * The only instruction whose text is null. It shows a fixed signature drawable.
     */
    private fun passportSignatureInstruction(): InfoScreenContent {
        return InfoScreenContent(
            strings.passportSignatureTitle(),
            null,
            "",
            resourcesProvider.getDrawableRes(R.drawable.vrff_passport_signature),
        )
    }
    /**
     * Built directly, but it has the same shape as createPlainInstruction, with no image.
     */
    private fun portraitInstruction(): InfoScreenContent {

        return InfoScreenContent(
            strings.portraitTitle(),
            strings.portraitTip(),
            "",
            null,
        )
    }

    private fun portraitWithPassportInstruction(): InfoScreenContent {

        return createPlainInstruction(
            title = strings.portraitWithPassportTitle(),
            text = strings.portraitWithPassportTip(),
        )
    }

    private fun portraitWithDriversLicenseInstruction(): InfoScreenContent {

        return createPlainInstruction(
            title = strings.portraitWithDriversLicenseTitle(),
            text = strings.portraitWithDriversLicenseTip(),
        )
    }

    private fun portraitWithIdCardInstruction(): InfoScreenContent {

        return createPlainInstruction(
            title = strings.portraitWithIdCardTitle(),
            text = strings.portraitWithIdCardTip(),
        )
    }

    private fun portraitWithResidencePermitInstruction(): InfoScreenContent {

        return createPlainInstruction(
            title = strings.portraitWithResidencePermitTitle(),
            text = strings.portraitWithResidencePermitTip(),
        )
    }

    /**
     * Every builder here passes an empty string as the third argument. This builder adds the
     * document front drawable.
     */
    private fun createInstruction(title: CharSequence, text: CharSequence): InfoScreenContent {
        return InfoScreenContent(
            title,
            text,
            "",
            resourcesProvider.documentFrontDrawable,
        )
    }

    /**
     * Has no drawable and is used for all four portrait-with-document steps.
     */
    private fun createPlainInstruction(title: CharSequence, text: CharSequence): InfoScreenContent {
        return InfoScreenContent(
            title,
            text,
            "",
            null,
        )
    }

    /**
     * Adds a second drawable and a trailing true flag, which only the three back steps use.
     */
    private fun createHighlightedInstruction(title: CharSequence, text: CharSequence): InfoScreenContent {
        return InfoScreenContent(
            title,
            text,
            "",
            resourcesProvider.documentBackStartDrawable,
            resourcesProvider.documentBackEndDrawable,
            true,
        )
    }
}
