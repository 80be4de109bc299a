package com.garsavex.sdk.internal

/**
 * Each read of items returns the list.
 */
internal interface ItemsProvider<T> {
    val items: List<T>
}
