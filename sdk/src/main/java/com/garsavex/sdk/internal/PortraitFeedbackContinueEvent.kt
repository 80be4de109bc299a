/*
 * A singleton event identified only by the name portrait_feedback_continue.
 */
package com.garsavex.sdk.internal

internal object PortraitFeedbackContinueEvent : BaseEvent("portrait_feedback_continue")
