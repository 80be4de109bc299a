/*
 * Holds a Base64 AES key that can travel in a Parcel, and encrypts input streams with it as they
 * are read.
 */
package com.garsavex.sdk.internal

import android.os.Parcelable
import android.util.Base64
import java.io.InputStream
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.parcelize.Parcelize

/**
 * A flow's AES key (Base64), made fresh for each launch; [wrap] encrypts a stream with it (AES/CTR).
 */
@Parcelize
internal data class Encryption(val key: String) : Parcelable {

    /**
     * CTR uses no padding, so the encrypted stream is exactly as long as the input; bytes are
     * encrypted only as the returned stream is read.
     */
    fun wrap(input: InputStream): InputStream {
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(Base64.decode(key, Base64.NO_WRAP), "AES"), IvParameterSpec(ByteArray(16)))
        return CipherInputStream(input, cipher)
    }

    companion object {
        /**
         * 32 random bytes make an AES-256 key; NO_WRAP keeps the Base64 text on one line.
         */
        fun create() = Encryption(Base64.encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP))
    }
}
