/*
 * Analytics event object reporting that the document number input screen appeared.
 */
package com.garsavex.sdk.internal

internal object DocNumberInputScreenShown : BaseEvent("doc_num_input_screen_shown")
