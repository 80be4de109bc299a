/*
 * Declares a single close contract, also usable as ModalRenderer.
 */
package com.garsavex.sdk.internal

internal typealias ModalRenderer = Closeable

interface Closeable {
    fun close()
}
