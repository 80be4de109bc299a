/*
 * Analytics event nfc_data_downloaded carrying two nullable Long timings, elapsed and since step
 * start, serialized under snake_case keys. create wraps them in the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class NfcDataDownloaded(override val payload: NfcDataDownloadedPayload) : AnalyticsEvent("nfc_data_downloaded") {
    data class NfcDataDownloadedPayload(
        @Json(name = "time_elapsed") val timeElapsed: Long?,
        @Json(name = "time_since_step_start") val timeSinceStepStart: Long?,
    ) : EventPayload {
        /**
         * Labels fields by their Kotlin names, not their JSON keys.
         */
        override fun toString(): String =
            "Payload(timeElapsed=$timeElapsed, timeSinceStepStart=$timeSinceStepStart)"
    }

    companion object NfcDataDownloadedFactory {

        fun create(
            timeElapsed: Long?, timeSinceStepStart: Long?
        ): NfcDataDownloaded = NfcDataDownloaded(
            NfcDataDownloadedPayload(
                timeElapsed = timeElapsed, timeSinceStepStart = timeSinceStepStart
            )
        )
    }

}
