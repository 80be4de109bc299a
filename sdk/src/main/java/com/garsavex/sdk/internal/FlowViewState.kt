/*
 * View states for the flow, each giving ViewState a display name built from its data. States
 * without data are singletons. States with data are either data classes or override equals and
 * hashCode by hand, with rules that differ per class.
 */
package com.garsavex.sdk.internal

internal sealed class FlowViewState(displayName: String) : ViewState(displayName) {
    object InitView : FlowViewState("Init")

    object UploadView : FlowViewState("UploadView")

    class InflowAtEndView(
        val confirmedInflowSteps: List<CaptureStep>
    ) : FlowViewState("InflowAtEndView[confirmedInflowSteps=[${confirmedInflowSteps.joinToString { it.displayName }}]") {
        /**
         * Equality is delegated to areListsEqual and holds only against another InflowAtEndView;
         * hashCode uses the list's own hashCode.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            is InflowAtEndView -> areListsEqual(confirmedInflowSteps, other.confirmedInflowSteps)
            else -> false
        }

        override fun hashCode(): Int = confirmedInflowSteps.hashCode()
    }

    class StartFlowStep(
        val step: CaptureStep
    ) : FlowViewState("StartFlowStep[step=$step]") {
        /**
         * Steps are compared by reference, so two StartFlowStep values built from equal but
         * distinct step objects are not equal.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is StartFlowStep -> false
            else -> step === other.step
        }

        override fun hashCode(): Int = step.hashCode()
    }

    class ShowError(
        val errorType: Int
    ) : FlowViewState("ShowError[type=$errorType]") {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ShowError -> false
            else -> errorType == other.errorType
        }

        override fun hashCode(): Int = errorType
    }

    /**
     * The display name omits errorType, yet equality and hashCode use it, so ClearError(1) and
     * ClearError(2) print alike but are not equal.
     */
    class ClearError(
        val errorType: Int
    ) : FlowViewState("ClearError") {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is ClearError -> false
            else -> errorType == other.errorType
        }

        override fun hashCode(): Int = errorType
    }

    /**
     * Data classes get generated equals and hashCode from their single Int.
     */
    data class ShowWarning(val warning: Int) : FlowViewState("ShowWarning[type=$warning]")

    data class ShowInfo(val info: Int) : FlowViewState("ShowInfo[type=$info]")

    object OpenReselectDocument : FlowViewState("OpenReselectDocument")

    object OpenPassportSignatureContext : FlowViewState("OpenPassportSignatureContext")

    object ShowWaitForUpload : FlowViewState("ShowWaitForUpload")

    class ShowFileSelection(
        val supportedFileTypes: Array<String>?
    ) : FlowViewState("ShowFileSelection(supportedFileTypes=${supportedFileTypes?.contentToString()})") {
        /**
         * Arrays are compared by content: two nulls are equal, one null is not, and the
         * exact-class check rejects subclasses. A null array hashes to 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != ShowFileSelection::class.java) return false
            other as ShowFileSelection

            if (supportedFileTypes != null) {
                if (other.supportedFileTypes == null) return false
                if (!supportedFileTypes.contentEquals(other.supportedFileTypes)) return false
            } else if (other.supportedFileTypes != null) return false

            return true
        }

        override fun hashCode(): Int = supportedFileTypes?.contentHashCode() ?: 0
    }
}
