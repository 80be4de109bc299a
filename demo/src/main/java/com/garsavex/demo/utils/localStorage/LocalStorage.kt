package com.garsavex.demo.utils.localStorage

/**
 * Key/value storage that outlives the app's process.
 */
interface LocalStorage {
    fun getString(key: String): String?

    fun putString(key: String, value: String)
}
