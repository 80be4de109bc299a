/*
 * Maps Android state sets to values, pairing stateSpecs and values by index.
 */
package com.garsavex.sdk.internal

import android.util.StateSet

class ColorStateMap<E : Any>(
    val stateSpecs: Array<IntArray>,
    val values: List<E>
) {
    fun valueFor(
        stateSet: IntArray?,
        defaultValue: E
    ): E {
        // The scan runs in array order and the first match wins.
        for (i in stateSpecs.indices) {
            if (StateSet.stateSetMatches(stateSpecs[i], stateSet)) {
                return values[i]
            }
        }
        return defaultValue
    }
}
