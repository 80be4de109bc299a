/*
 * A singleton analytics event known only by its fixed name.
 */
package com.garsavex.sdk.internal

internal object DocumentAndFaceFeedbackContinueEvent : BaseEvent("document_and_face_feedback_continue")
