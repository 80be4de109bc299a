/*
 * Contract for objects that give up what they hold when release is called.
 */
package com.garsavex.sdk.internal

internal interface Releasable {
    fun release()
}
