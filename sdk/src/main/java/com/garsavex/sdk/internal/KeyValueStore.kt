/*
 * Suspending byte-array storage addressed by string keys.
 */
package com.garsavex.sdk.internal

interface KeyValueStore {
    suspend fun load(key: String): ByteArray
    suspend fun store(key: String, bytes: ByteArray)
    suspend fun remove(key: String)
}
