package com.garsavex.sdk.internal

/** Whether the intro screen is skipped (the graph's NfcAvailabilityCheck). */
internal interface ShouldSkipIntro {
    operator fun invoke(): Boolean
}
