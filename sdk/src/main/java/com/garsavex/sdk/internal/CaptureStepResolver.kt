/*
 * Maps a captured media item to the inflow step it fulfils. It first finds the PhotoContext whose
 * main or liveness context matches the item's context, then turns that context and the item's
 * document type into a step. The per-document helpers upper-case the type with Locale.US, so
 * "passport" and "PASSPORT" match alike. A type outside the four known ones throws
 * UnknownDocumentException rather than returning null.
 */
package com.garsavex.sdk.internal

import java.util.Locale

internal class CaptureStepResolver private constructor() {
    companion object {
        /**
         * resolveCaptureStep calls resolveFrontStep through this shared instance, because
         * resolveFrontStep is an instance member rather than a companion one.
         */
        @JvmField
        val instance = CaptureStepResolver()

        @JvmStatic
        fun resolveCaptureStep(media: MediaItem, featureFlags: FeatureFlags): InflowStep? {
            // Entries are checked in declaration order, and the first whose main or liveness
            // context equals media.context wins.
            val step = PhotoContext.entries.firstOrNull {
                it.mainContext == media.context ||
                    it.livenessContext(featureFlags) == media.context
            }
            // No matching context, or a matched context not listed below, gives null.
            return when (step) {
                PhotoContext.FACE -> InflowStep.TAKE_PORTRAIT
                // A null document type still yields the generic unknown-document front step, but
                // an unrecognised non-null type throws.
                PhotoContext.DOCUMENT_FRONT ->
                    media.documentType?.let(instance::resolveFrontStep)
                        ?: InflowStep.TAKE_UNKNOWN_DOCUMENT_FRONT
                // hasBarCodeStep keeps its null default here, so a driver's licence always gets
                // its back step; a null document type gives null.
                PhotoContext.DOCUMENT_BACK ->
                    media.documentType?.let { resolveBackStep(it) }
                PhotoContext.DOCUMENT_AND_FACE ->
                    media.documentType?.let { resolveDocumentStep(it) }

                else -> null
            }
        }

        /**
         * Returns the step that shows the face together with the given document.
         */
        @JvmStatic
        fun resolveDocumentStep(documentType: String): InflowStep =
            when (documentType.uppercase(Locale.US)) {
                "ID_CARD" -> InflowStep.TAKE_PORTRAIT_WITH_ID_CARD
                "DRIVERS_LICENSE" -> InflowStep.TAKE_PORTRAIT_WITH_DRIVERS_LICENSE
                "RESIDENCE_PERMIT" -> InflowStep.TAKE_PORTRAIT_WITH_RESIDENCE_PERMIT
                "PASSPORT" -> InflowStep.TAKE_PORTRAIT_WITH_PASSPORT
                else -> throw UnknownDocumentException("Unknown document type $documentType")
            }

        /**
         * Only hasBarCodeStep == true suppresses the driver's licence back step; null and false
         * both keep it. A passport has no back step.
         */
        @JvmStatic
        fun resolveBackStep(documentType: String, hasBarCodeStep: Boolean? = null): InflowStep? {
            return when (documentType.uppercase(Locale.US)) {
                "ID_CARD" -> InflowStep.TAKE_PHOTO_OF_ID_CARD_BACK
                "DRIVERS_LICENSE" -> if (hasBarCodeStep == true) null else InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK
                "RESIDENCE_PERMIT" -> InflowStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_BACK
                "PASSPORT" -> null
                else -> throw UnknownDocumentException("Unknown document type $documentType")
            }
        }
    }

    fun resolveFrontStep(documentType: String) =
        when (documentType.uppercase(Locale.US)) {
            "ID_CARD" -> InflowStep.TAKE_PHOTO_OF_ID_CARD_FRONT
            "DRIVERS_LICENSE" -> InflowStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT
            "RESIDENCE_PERMIT" -> InflowStep.TAKE_PHOTO_OF_RESIDENCE_PERMIT_FRONT
            "PASSPORT" -> InflowStep.TAKE_PHOTO_OF_PASSPORT
            else -> throw UnknownDocumentException("Unknown document type $documentType")
        }

    /**
     * Thrown by all three helpers for any document type they do not list.
     */
    class UnknownDocumentException(message: String) : Exception(message)
}
