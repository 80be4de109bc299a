package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Keeps the token in a field; getValue returns null until set.
 */
class TokenHolder @Inject constructor(): StringProperty {
    private var token: String? = null
    
    override fun setValue(value: String?) {
        token = value
    }

    override fun getValue(): String? = token
}
