package com.garsavex.sdk.internal

import android.net.Uri

/**
 * The document picker; its listener hears the picked files, or that picking was cancelled.
 */
internal interface FileChooser {
    interface Listener {
        fun onFilesSelected(selectedFiles: List<Uri>)
        fun onCancel()
    }
}
