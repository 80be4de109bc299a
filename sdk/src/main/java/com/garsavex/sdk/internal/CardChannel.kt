package com.garsavex.sdk.internal

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * Link to a card over which command APDUs are sent one at a time.
 */
internal interface CardChannel {
    /**
     * the max length of data this card channel can transmit in a single transmit command APDU.
     *
     * @return the maximum transmit length
     */
    val maxTransceiveLength: Int

    /**
     * Transmits the given command APDU and returns the response.
     *
     * @param apdu the command APDU to be sent
     * @return the response APDU received
     */
    @Throws(
        TransmitException::class,
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun transmit(apdu: ApduCommand): ResponseApdu

    /**
     * @return true if connection is open and tag is still present.
     */
    val isConnected: Boolean
}
