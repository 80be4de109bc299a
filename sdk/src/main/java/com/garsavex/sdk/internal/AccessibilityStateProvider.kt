/*
 * Reports accessibility state from an optional AccessibilityManager; with no manager, both checks
 * answer false.
 */
package com.garsavex.sdk.internal

import android.view.accessibility.AccessibilityManager

internal class AccessibilityStateProvider(private val accessibilityManager: AccessibilityManager?) :
    AccessibilityState {
    override fun isActive(): Boolean = accessibilityManager?.isTouchExplorationEnabled ?: false
    override val isEnabled: Boolean get() = accessibilityManager?.isEnabled ?: false
}
