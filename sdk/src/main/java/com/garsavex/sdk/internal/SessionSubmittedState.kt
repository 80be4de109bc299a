/*
 * A singleton event carrying the name session_submitted.
 */
package com.garsavex.sdk.internal

internal object SessionSubmittedState : BaseEvent("session_submitted")
