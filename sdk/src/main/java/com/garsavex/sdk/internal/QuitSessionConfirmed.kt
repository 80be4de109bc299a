/*
 * A singleton analytics event that passes only its name to BaseEvent.
 */
package com.garsavex.sdk.internal

internal object QuitSessionConfirmed : BaseEvent(
  name = "quit_session_confirmed"
)
