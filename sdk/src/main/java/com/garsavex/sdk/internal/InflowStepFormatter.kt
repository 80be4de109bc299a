/*
 * Picks the localized capture tip for an in-flow step. Portrait and portrait-with-document steps
 * get their own tips. Passport, driver's licence and residence-permit steps share one tip per
 * document, and any other step gets the ID-card tip.
 */
package com.garsavex.sdk.internal

/** The line under the in-flow feedback title when the server sent none: the capture tip of the step. */
internal class InflowStepFormatter(private val strings: LocalizedStrings) {
    fun format(step: InflowStep): CharSequence = when (step) {
        InflowStep.TAKE_PORTRAIT -> strings.portraitTip()
        InflowStep.TAKE_PHOTO_OF_PASSPORT, InflowStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE -> strings.passportTip()
        InflowStep.TAKE_PORTRAIT_WITH_PASSPORT -> strings.portraitWithPassportTip()
        InflowStep.TAKE_PORTRAIT_WITH_ID_CARD -> strings.portraitWithIdCardTip()
        InflowStep.TAKE_PORTRAIT_WITH_DRIVERS_LICENSE -> strings.portraitWithDriversLicenseTip()
        InflowStep.TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT -> strings.portraitWithResidencePermitTip()
        // All three driver's licence steps, including the back taken after a barcode, share one
        // tip.
        InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT, InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK,
        InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE -> strings.driversLicenseTip()
        InflowStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT, InflowStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK -> strings.residencePermitTip()
        else -> strings.idCardTip()
    }
}
