package com.garsavex.sdk.internal

import java.io.ByteArrayOutputStream
import com.garsavex.sdk.internal.CipherFactory.CipherMode

/**
 * Secure messaging (ICAO 9303-11 §9.8) over an established link: every command is sent with its
 * data encrypted in DO'87', its Le in DO'97' and a MAC in DO'8E'; every reply's MAC is checked
 * and its DO'87' decrypted. The send sequence counter goes up before each command and each reply.
 */
internal class SecureSession(
    private val cipherFactory: CipherFactory,
    private val chip: CardChannel,
    private val encryptKey: ByteArray,
    private val macKey: ByteArray,
    sendSequenceCounter: ByteArray,
    private val cipher: NfcChipAuthenticator.CipherBlockSize,
) : CardChannel {

    private val ssc = sendSequenceCounter.copyOf()

    override val isConnected: Boolean
        get() = chip.isConnected

    override val maxTransceiveLength: Int
        get() = chip.maxTransceiveLength

    override fun transmit(apdu: ApduCommand): ResponseApdu {
        val plain = apdu.toBytes()
        val header = byteArrayOf((plain[0].toInt() or 0x0C).toByte(), apdu.ins, apdu.p1, apdu.p2)
        increment()
        val do87 = if (apdu.data.isEmpty()) byteArrayOf() else
            TlvEncoder(0x87, byteArrayOf(1) + crypt(CipherMode.ENCRYPT, pad(apdu.data))).encode()
        val le = apdu.le
        val do97 = when {
            le == null -> byteArrayOf()
            le <= 0x100 -> TlvEncoder(0x97, byteArrayOf(le.toByte())).encode()
            else -> TlvEncoder(0x97, byteArrayOf((le ushr 8).toByte(), le.toByte())).encode()
        }
        val body = do87 + do97 + TlvEncoder(0x8E, mac(pad(ssc + pad(header) + do87 + do97))).encode()
        val extended = body.size > 0xff || (le ?: 0) > 0x100
        val reply = chip.transmit(
            ApduCommand(header[0], apdu.ins, apdu.p1, apdu.p2, body, le = if (extended) 0x10000 else 0x100)
        )
        increment()
        // A reply without data objects is an unprotected status (e.g. 6988, secure messaging refused).
        if (reply.response.isEmpty()) return reply

        val items = TlvEncoder.parseTlv(reply.response)
        val macItem = items.lastOrNull()?.takeIf { it.tag.number == 0x8E }
            ?: throw TransmitException("Secure messaging reply without MAC")
        val macInput = reply.response.copyOfRange(0, reply.response.size - 2 - macItem.value.size)
        if (!mac(pad(ssc + macInput)).contentEquals(macItem.value)) {
            throw TransmitException("Secure messaging reply MAC mismatch")
        }
        val data = items.firstOrNull { it.tag.number == 0x87 }?.value
            ?.let { unpad(crypt(CipherMode.DECRYPT, it.copyOfRange(1, it.size))) } ?: byteArrayOf()
        val status = items.firstOrNull { it.tag.number == 0x99 }?.value ?: byteArrayOf(reply.sw1, reply.sw2)
        return ResponseApdu(status[0], status[1], data)
    }

    private fun increment() {
        for (i in ssc.indices.reversed()) {
            ssc[i] = (ssc[i] + 1).toByte()
            if (ssc[i] != 0.toByte()) break
        }
    }

    private fun crypt(mode: CipherMode, data: ByteArray): ByteArray = when (cipher) {
        NfcChipAuthenticator.CipherBlockSize.DES3 -> cipherFactory.des3Cipher(mode, encryptKey, ByteArray(8)).process(data)
        NfcChipAuthenticator.CipherBlockSize.AES -> {
            // For AES the IV is the send sequence counter encrypted under the session key.
            val iv = cipherFactory.aesCipher(CipherMode.ENCRYPT, encryptKey, null).process(ssc)
            cipherFactory.aesCipher(mode, encryptKey, iv).process(data)
        }
    }

    private fun mac(data: ByteArray): ByteArray = when (cipher) {
        NfcChipAuthenticator.CipherBlockSize.DES3 -> MacSigner(cipherFactory, macKey).digest(data)
        NfcChipAuthenticator.CipherBlockSize.AES -> AesMac(macKey).digest(data)
    }

    private fun pad(data: ByteArray): ByteArray = pad(data, cipher.blockSizeInBytes)

    companion object {
        /** ISO/IEC 9797-1 padding method 2: 0x80, then zeros up to a whole block. */
        fun pad(data: ByteArray, blockSize: Int): ByteArray {
            val out = ByteArrayOutputStream()
            out.write(data)
            out.write(0x80)
            while (out.size() % blockSize != 0) out.write(0)
            return out.toByteArray()
        }

        fun unpad(data: ByteArray): ByteArray {
            val end = data.indexOfLast { it != 0.toByte() }
            return if (end >= 0 && data[end] == 0x80.toByte()) data.copyOfRange(0, end) else data
        }
    }
}
