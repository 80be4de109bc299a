/*
 * Single event object named document_and_face_feedback_try_again, declaring no payload itself.
 */
package com.garsavex.sdk.internal

object DocumentAndFaceFeedbackTryAgain : BaseEvent("document_and_face_feedback_try_again")
