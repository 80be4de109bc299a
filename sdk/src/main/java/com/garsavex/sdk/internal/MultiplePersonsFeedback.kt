/*
 * Singleton event identified only by its fixed name string.
 */
package com.garsavex.sdk.internal

object MultiplePersonsFeedback : BaseEvent("inflow_feedback_multiple_persons") {
}
