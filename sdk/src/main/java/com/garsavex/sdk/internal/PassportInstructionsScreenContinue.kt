/*
 * A singleton event identified only by the name passport_instructions_screen_continue.
 */
package com.garsavex.sdk.internal

internal object PassportInstructionsScreenContinue : BaseEvent("passport_instructions_screen_continue")
