/*
 * An event carrying two elapsed times; create builds the Payload and the event together in one
 * call.
 */
package com.garsavex.sdk.internal

internal data class NfcPhotoDownloadedEvent(override val payload: Payload) : BaseEvent("nfc_photo_downloaded") {
    data class Payload(val timeElapsed: Long?, val timeSinceStepStart: Long?) : EventPayload

    companion object {
        fun create(timeElapsed: Long?, timeSinceStepStart: Long?) = NfcPhotoDownloadedEvent(Payload(timeElapsed, timeSinceStepStart))
    }
}
