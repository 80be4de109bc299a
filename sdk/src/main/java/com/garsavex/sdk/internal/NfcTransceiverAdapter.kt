/*
 * Presents an NfcTransceiver as a CardChannel: connection state and max length pass straight
 * through, and transmit serializes the command, exchanges bytes and parses the reply.
 */
package com.garsavex.sdk.internal

import java.io.IOException

internal class NfcTransceiverAdapter(private val transceiver: NfcTransceiver) : CardChannel {
    override val isConnected: Boolean
        get() = transceiver.isConnected

    override val maxTransceiveLength: Int
        get() = transceiver.maxTransceiveLength

    @Throws(IOException::class)
    override fun transmit(apdu: ApduCommand): ResponseApdu {
        return ResponseApdu.parse(transceiver.transceive(apdu.toBytes()))
    }
}
