/*
 * Parameterless singleton analytics event for continuing past the document back instructions
 * screen.
 */
package com.garsavex.sdk.internal

internal object DocumentBackInstructionsContinueEvent : BaseEvent("document_back_instructions_screen_continue")
