package com.garsavex.sdk.internal

import android.nfc.tech.IsoDep
import java.io.IOException

/**
 * Adapts an Android IsoDep tag to NfcTransceiver. Both capability values are read once at
 * construction, so later changes on the tag are not reflected.
 */
internal class IsoDepTransceiver(private val isoDep: IsoDep) : NfcTransceiver
{
    /**
     * Indicates whether extended length APDUs are supported.
     */
    override val isExtendedLengthSupported: Boolean = isoDep.isExtendedLengthApduSupported

    /**
     * The maximum transceive length supported by the IsoDep tag.
     */
    override val maxTransceiveLength: Int = isoDep.maxTransceiveLength

    override val isConnected: Boolean
        get() = isoDep.isConnected

    /**
     * Sends an APDU command to the tag and returns the response.
     *
     * @param bytes The APDU command to send.
     * @return The response from the tag.
     */
    @Throws(IOException::class)
    override fun transceive(bytes: ByteArray): ByteArray
    {
        return isoDep.transceive(bytes)
    }
}
