package com.garsavex.sdk.internal

/**
 * Sealed, so every state is declared here; Idle is the only one.
 */
sealed class ScanState3: FeatureEffect {
    /** Nothing is happening. */
    object Idle: ScanState3()

}
