/*
 * A singleton analytics event identified only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object DocNumInputContinueButtonPressed : BaseEvent("doc_num_input_continue_button_pressed")
