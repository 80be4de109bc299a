/*
 * Two read-only flags that a network state source must report.
 */
package com.garsavex.sdk.internal

internal interface Network {
    val isEnabled: Boolean
    val isActive: Boolean
}
