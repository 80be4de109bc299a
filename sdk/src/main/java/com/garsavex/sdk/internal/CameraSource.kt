package com.garsavex.sdk.internal

/** Whether the intro screen is skipped (the graph's NfcAvailabilityCheck); a skip-intro predicate despite its name. */
internal interface CameraSource {
    operator fun invoke(): Boolean
}
