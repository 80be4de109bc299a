package com.garsavex.sdk.internal

import android.net.Uri
import com.garsavex.Result

/**
 * Each subclass passes a display name listing its field values, e.g.
 * "ConfirmFlowCancellationDialog[page=...]".
 */
sealed class FlowEvent2(displayName : String) : MviModel.Event(displayName) {

    data class FileSelected(val selectedFiles: List<Uri>) :
        FlowEvent2("FileSelected[selectedFiles=$selectedFiles]")

    data class ConfirmFlowCancellationDialog(val page: PageType) :
        FlowEvent2("ConfirmFlowCancellationDialog[page=$page]")

    data class EndAuthentication(val success: Boolean, val error: Result.Error) : FlowEvent2(
        "EndAuthentication[success=$success, error=$error]")

    object ResetPhotoCapturing: FlowEvent2("ResetPhotoCapturing")

}
