package com.garsavex.sdk.internal

/**
 * Simple event for notifying that the waiting decision has timed out.
 */
internal object WaitingDecisionTimeout : BaseEvent("waiting_decision_timeout")
