/*
 * Sealed states of the passport NFC flow. Step states cover scanning with an NFC password, MRZ
 * review (optionally skippable), loading, failure, finish and intro. Outcome states carry results:
 * MRZ info to store, a scanned file, an error code, an exit with a Result.Error, retry, continue
 * or cancellation.
 */
package com.garsavex.sdk.internal

import com.garsavex.Result
import java.io.File

internal sealed class PassportNfcFlowState {

    /**
     * False by default; only Continue, ScanSuccess, Retry and ShowError override it to true, so
     * every Step and the other Outcomes stay non-dismissable.
     */
    open val isDismissable get() = false

    sealed class Step : PassportNfcFlowState() {
        data class Scanning(val nfcPassword: NfcPassword) : Step()
        data class MrzReview(val mrz: MrzInfo, val skippable: Boolean) : Step()
        object Loading : Step()
        object Failed : Step()
        object Finish : Step()
        object Intro : Step()
    }

    sealed class Outcome : PassportNfcFlowState() {
        data class StoreMrzInfo(val mrzInfo: MrzInfo) : Outcome()
        object Continue : Outcome() {
            override val isDismissable get() = true
        }
        data class ScanSuccess(val data: File) : Outcome() {
            override val isDismissable get() = true
        }
        object Retry : Outcome() {
            override val isDismissable get() = true
        }
        data class ShowError(val error: Int) : Outcome() {
            override val isDismissable get() = true
        }
        data class Exit(val error: Result.Error) : Outcome()
        object Cancelled : Outcome()
    }
}
