/*
 * Interface reporting two accessibility booleans: a stored enabled value and an active check.
 */
package com.garsavex.sdk.internal

interface AccessibilityState {

    val isEnabled: Boolean

    fun isActive(): Boolean
}
