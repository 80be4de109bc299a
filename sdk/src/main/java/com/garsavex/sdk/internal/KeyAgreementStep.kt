package com.garsavex.sdk.internal

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import org.bouncycastle.jce.spec.ECParameterSpec

internal interface KeyAgreementStep {
    /**
     * Performs key agreement and returns new EC Spec for mapping
     * @throws CardException
     */
    @Throws(
        CardException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * sendGAMappingData takes the local mapping data and returns the card's reply, null when the
     * card sends none. The result is the EC spec used for mapping.
     */
    fun performKeyAgreement(
        protocol: PaceInfo.PaceProtocol,
        decryptedNonce: ByteArray,
        sendGAMappingData: (ByteArray) -> ByteArray?
    ): ECParameterSpec
}
