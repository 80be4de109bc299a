package com.garsavex.sdk.internal

/**
 * Each call to getItems returns the PaceInfo list.
 */
internal interface ItemsProvider {
    fun getItems(): List<PaceInfo>
}
