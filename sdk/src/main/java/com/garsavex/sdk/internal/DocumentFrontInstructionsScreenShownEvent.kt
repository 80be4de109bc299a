/*
 * A singleton analytics event that holds only its fixed name.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontInstructionsScreenShownEvent : BaseEvent("document_front_instructions_screen_shown")
