/*
 * Analytics event object that carries the fixed name inflow_feedback_no_person.
 */
package com.garsavex.sdk.internal

internal object InflowFeedbackNoPersonEvent : BaseEvent("inflow_feedback_no_person")
