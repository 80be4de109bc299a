package com.garsavex.sdk.internal

data class QrScanFailed(override val payload: Payload) : BaseEvent("qr_scan_failed") {

    /**
     * Both fields are nullable, so a failure can be recorded without a known reason or
     * orientation.
     */
    data class Payload(
        @mn(name = "reason") val reason: QrScanFailureReason?,
        @mn(name = "orientation") val orientation: DeviceOrientation?
    ) : EventPayload

    enum class QrScanFailureReason {
        @mn(name = "timeout")
        TIMEOUT,
        @mn(name = "error")
        ERROR
    }

    companion object {
        fun create(reason: QrScanFailureReason?, orientation: DeviceOrientation?) =
            QrScanFailed(Payload(reason, orientation))
    }
}
