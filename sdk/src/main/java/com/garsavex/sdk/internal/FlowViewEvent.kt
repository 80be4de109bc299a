/*
 * Events of the Flow screen, one subclass each, which FlowModel's handle reacts to.
 */
package com.garsavex.sdk.internal

import android.net.Uri
import com.garsavex.Result

/**
 * Each subclass passes a display name listing its field values, e.g.
 * "ConfirmFlowCancellationDialog[page=...]".
 */
sealed class FlowViewEvent(displayName : String) : MviModel.Event(displayName) {

    data class FileSelected(val selectedFiles: List<Uri>) :
        FlowViewEvent("FileSelected[selectedFiles=$selectedFiles]")

    data class ConfirmFlowCancellationDialog(val page: PageType) :
        FlowViewEvent("ConfirmFlowCancellationDialog[page=$page]")

    /**
     * The error must be given even when success is true.
     */
    data class EndAuthentication(val success: Boolean, val error: Result.Error) : FlowViewEvent(
        "EndAuthentication[success=$success, error=$error]")

    /**
     * This has no fields, so a single object is shared by every use.
     */
    object ResetPhotoCapturing: FlowViewEvent("ResetPhotoCapturing")

}
