package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Keeps the token in a field; get returns null until set.
 */
class TokenHolder @Inject constructor(): StringProperty {
    private var token: String? = null
    
    override fun set(value: String?) {
        token = value
    }

    override fun get(): String? = token
}
