/*
 * Wraps another KeyValueStore and passes every key through transform before store, load or remove,
 * so all three operations reach the same rewritten key in the base store.
 */
package com.garsavex.sdk.internal

internal class KeyMappingStore(
    private val base: KeyValueStore,
    private val transform: (String) -> String
) : KeyValueStore {

    override suspend fun store(key: String, bytes: ByteArray) {
        base.store(transform(key), bytes)
    }

    override suspend fun load(key: String): ByteArray = base.load(transform(key))

    override suspend fun remove(key: String) {
        base.remove(transform(key))
    }
}
