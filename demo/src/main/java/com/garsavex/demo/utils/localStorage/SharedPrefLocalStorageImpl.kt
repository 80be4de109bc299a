/*
 * Stores strings in a private SharedPreferences file of the given name. A missing key gives null.
 * apply makes the new value readable at once and writes it to disk in the background.
 */
package com.garsavex.demo.utils.localStorage

import android.content.Context

class SharedPrefLocalStorageImpl(context: Context, name: String) : LocalStorage {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
