/*
 * Holds an upload step's title, an optional titleDone text and its state, which defaults to
 * NOT_STARTED.
 */
package com.garsavex.sdk.internal

internal data class UploadDecision(
    val title: CharSequence,
    val titleDone: CharSequence? = null,
    val status: StepState = StepState.NOT_STARTED
)
