package com.garsavex.sdk.internal

/**
 * Implementers hold a text value that may be null (not set or cleared).
 */
interface StringProperty {
    fun get(): String?
    fun set(value: String?)
}
