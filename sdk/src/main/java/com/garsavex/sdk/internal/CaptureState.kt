/*
 * Two-state marker, active or inactive, held as singleton objects.
 */
package com.garsavex.sdk.internal

internal sealed interface CaptureState {
    object Active : CaptureState
    object Inactive : CaptureState
}
