/*
 * Singleton BaseEvent carrying the fixed name for continuing from front-document instructions.
 */
package com.garsavex.sdk.internal

internal object DocumentFrontInstructionsScreenContinue : BaseEvent("document_front_instructions_screen_continue")
