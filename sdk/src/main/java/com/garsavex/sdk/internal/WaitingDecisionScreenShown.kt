/*
 * Singleton event that passes BaseEvent the fixed name waiting_decision_screen_shown.
 */
package com.garsavex.sdk.internal

internal object WaitingDecisionScreenShown: BaseEvent("waiting_decision_screen_shown")
