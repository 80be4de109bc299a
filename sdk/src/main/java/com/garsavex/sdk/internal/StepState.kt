/*
 * Progress of a step, mapped to ProgressItem states for display.
 */
package com.garsavex.sdk.internal

internal enum class StepState { NOT_STARTED, STARTED, DONE }
