package com.garsavex

/**
 * What the flow hands back to the calling activity: the status and error names go into the result
 * intent under [GeneralConfig.INTENT_EXTRA_STATUS] and [GeneralConfig.INTENT_EXTRA_ERROR_CODE].
 */
object Result {
    enum class Status { DONE, CANCELED }

    enum class Error {
        UNABLE_TO_ACCESS_CAMERA, UNABLE_TO_START_CAMERA, MIC_UNAVAILABLE, UNABLE_TO_RECORD_AUDIO, NETWORK_ERROR,
        NFC_DISABLED, DEVICE_HAS_NO_NFC, DOCUMENT_HAS_NO_NFC, SESSION_ERROR, SETUP_ERROR, UNSUPPORTED_SDK_VERSION,
        NFC_SCAN_ERROR
    }
}
