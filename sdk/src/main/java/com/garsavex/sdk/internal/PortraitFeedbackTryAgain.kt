/*
 * Single event object named portrait_feedback_try_again, declaring no payload itself.
 */
package com.garsavex.sdk.internal

object PortraitFeedbackTryAgain : BaseEvent("portrait_feedback_try_again")
