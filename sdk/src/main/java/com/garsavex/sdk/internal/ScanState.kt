/*
 * Closed set of scan flow states: singleton objects for plain steps, plus variants that carry an
 * error, CAN password, MRZ info or the NFC result file.
 */
package com.garsavex.sdk.internal

import com.garsavex.Result
import java.io.File

internal sealed class ScanState {
    object StartState : ScanState()
    object CancelState : ScanState()
    object TimeoutState : ScanState()
    data class Exit(val error: Result.Error): ScanState()
    /**
     * Unlike the other variants that hold data, this is not a data class, so two instances compare
     * by identity.
     */
    class CanPasswordInput(val canPassword: CanPassword) : ScanState()
    data class MrzInput(val info: MrzInfo) : ScanState()
    object RestartState : ScanState()
    data class NfcScanSuccess(val data: File) : ScanState()
    object SkipState : ScanState()
    object RetryState : ScanState()
    object DoneState : ScanState()
    object UnsupportedState : ScanState()
}
