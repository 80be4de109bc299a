package com.garsavex.sdk.internal

/**
 * Three states with no data. Each is an object, so a single instance exists.
 */
internal sealed class VerificationState2 {
    object IdleState : VerificationState2()
    object ProcessingState : VerificationState2()
    object CompletedState : VerificationState2()
}
