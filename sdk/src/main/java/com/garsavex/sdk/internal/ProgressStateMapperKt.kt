package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.widgets.ProgressItem

/**
 * STARTED shows as IN_PROGRESS, and the other two states keep their names.
 */
internal fun StepState.toProgressItemState(): ProgressItem.State = when (this) {
    StepState.NOT_STARTED -> ProgressItem.State.NOT_STARTED
    StepState.STARTED -> ProgressItem.State.IN_PROGRESS
    StepState.DONE -> ProgressItem.State.DONE
}
