package com.garsavex.sdk.internal

/**
 * Told the light check's outcome: invoked when the screen flashes for a dark scene, [onDarkEnough] otherwise.
 */
interface LuxCheckCallback {
    operator fun invoke()

    fun onDarkEnough()
}
