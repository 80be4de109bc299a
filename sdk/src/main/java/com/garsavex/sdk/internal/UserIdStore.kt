/*
 * Provides a per-install user ID as its label, stored as a UUID string in private shared
 * preferences. The first read generates and saves a random UUID, and later reads return the saved
 * one.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID
import javax.inject.Inject

internal class UserIdStore @Inject constructor(context: Context) : Labeled {

    private val prefs: SharedPreferences = context.getSharedPreferences(
        "GarsavexSdk", Context.MODE_PRIVATE
    )

    override val label: String
        get() {
            var userId = prefs.getString(KEY_USER_UUID, null)

            if (userId == null) {
                userId = UUID.randomUUID().toString()
                prefs.edit { putString(KEY_USER_UUID, userId) }
            }

            return userId
        }

    companion object {
        private const val KEY_USER_UUID = "KEY_USER_UUID"
    }
}
