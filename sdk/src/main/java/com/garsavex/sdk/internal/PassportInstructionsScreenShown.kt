/*
 * A singleton event identified only by the name passport_instructions_screen_shown.
 */
package com.garsavex.sdk.internal

internal object PassportInstructionsScreenShown : BaseEvent("passport_instructions_screen_shown")
