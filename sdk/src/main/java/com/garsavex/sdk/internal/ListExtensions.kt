/*
 * Appends an element to a mutable list only when the condition holds.
 */
package com.garsavex.sdk.internal

internal fun <E> MutableList<E>.addIf(condition: Boolean, what: E) {
    if (condition) {
        add(what)
    }
}
