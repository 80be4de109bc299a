/*
 * Single event object named passport_signature_context_screen_shown, declaring no payload itself.
 */
package com.garsavex.sdk.internal

object PassportSignatureContextScreenShown : BaseEvent("passport_signature_context_screen_shown")
