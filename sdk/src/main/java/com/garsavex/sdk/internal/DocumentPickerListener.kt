/*
 * Forwards file chooser results to the flow model as FlowAction messages. The model is fetched
 * from the Lazy only when a callback first arrives.
 */
package com.garsavex.sdk.internal

import android.net.Uri
import dagger.Lazy
import javax.inject.Inject

internal class DocumentPickerListener @Inject constructor(
    private val model: Lazy<FlowModel>
) : FileChooser.Listener {

    override fun onFilesSelected(selectedFiles: List<Uri>) {
        model.get().send(FlowAction.FilesSelected(selectedFiles))
    }

    override fun onCancel() {
        model.get().send(FlowAction.FilesSelectionCancelled)
    }
}
