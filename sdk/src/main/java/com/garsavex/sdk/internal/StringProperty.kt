package com.garsavex.sdk.internal

/**
 * Implementers expose a mutable text value that can never be null.
 */
interface StringProperty {
    var value: String
}
