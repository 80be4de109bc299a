/*
 * Wraps the single loading-state attribute in an int array.
 */
package com.garsavex.sdk.internal

import com.garsavex.R

val loadingStateAttrs = intArrayOf(
    R.attr.vrff_state_loading
)
