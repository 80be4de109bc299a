/*
 * Parcelable outcome of checking a document against the preselected one: either a match, or both
 * type strings when they differ.
 */
package com.garsavex.sdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed class DocumentSelectionResult : Parcelable {

    @Parcelize
    object DocumentMatched : DocumentSelectionResult()

    @Parcelize
    data class DifferentDocument(
        val detectedDocumentType: String,
        val preselectedDocumentType: String
    ) : DocumentSelectionResult()
}
