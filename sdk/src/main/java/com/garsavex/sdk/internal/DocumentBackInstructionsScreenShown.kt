/*
 * A singleton analytics event defined only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object DocumentBackInstructionsScreenShown : BaseEvent("document_back_instructions_screen_shown")
