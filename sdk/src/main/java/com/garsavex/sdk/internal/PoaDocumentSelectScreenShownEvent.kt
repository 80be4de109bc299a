package com.garsavex.sdk.internal

/**
 * Singleton event identified only by its name string.
 */
internal object PoaDocumentSelectScreenShownEvent : BaseEvent("poa_document_select_screen_shown")
