/*
 * UI state for document type selection; the defaults give an empty list, no texts, no preselection
 * and a disabled button.
 */
package com.garsavex.sdk.internal

internal data class DocumentTypeSelectionState(
    val supportedDocs: List<UiDocument> = emptyList(),
    val title: String? = null,
    val instruction: String? = null,
    val unsupportedDocText: String? = null,
    val buttonEnabled: Boolean = false,
    val preselectedDocument: UiDocument? = null
) : Marker
