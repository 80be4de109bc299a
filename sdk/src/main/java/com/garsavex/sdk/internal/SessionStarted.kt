/*
 * Singleton event passing session_started to BaseEvent and carrying no other data.
 */
package com.garsavex.sdk.internal

internal object SessionStarted : BaseEvent("session_started")
