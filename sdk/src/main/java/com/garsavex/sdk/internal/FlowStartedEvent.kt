/*
 * An event named "flow_started", with no fields of its own.
 */
package com.garsavex.sdk.internal

internal object FlowStartedEvent : BaseEvent("flow_started")
