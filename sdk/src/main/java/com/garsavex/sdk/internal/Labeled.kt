/*
 * Declares one read-only label string that implementing types must provide.
 */
package com.garsavex.sdk.internal

internal interface Labeled {
    val label: String
}
