package com.garsavex.demo.utils.stringFetcher

/**
 * Provides access to application resource strings.
 */
interface StringFetcher {

    /**
     * @param id the resource string id
     * @return resource string
     */
    fun getString(id: Int): String
}
