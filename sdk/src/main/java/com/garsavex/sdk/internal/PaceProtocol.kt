/*
 * Runs PACE authentication with an NFC chip and returns a SecureSession keyed from it.
 * authenticate fixes the order. MANAGE SECURITY ENVIRONMENT names the protocol and password type,
 * then a GENERAL AUTHENTICATE fetches the encrypted nonce, which is decrypted with a
 * password-derived key. deriveSession then maps the nonce, agrees a shared secret, derives ENC and
 * MAC keys and swaps tokens. Every step reads the single PaceInfo picked at construction, and most
 * failures surface as PaceProtocolException tagged with their NfcPaceStep.
 */
package com.garsavex.sdk.internal

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyPair
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import org.bouncycastle.jce.interfaces.ECPublicKey
import org.bouncycastle.jce.spec.ECParameterSpec

internal class PaceProtocol(
    cardAccess: ItemsProvider<PaceInfo>,
    private val nfcCrypto: CipherFactory,
    private val ecCrypto: EllipticCurveCrypto,
) : NfcChipAuthenticator {

    /**
     * Only the first advertised PaceInfo is ever used. An empty item list makes first() throw
     * NoSuchElementException, so construction fails.
     */
    private val selectedProtocol: PaceInfo = cardAccess.items.first()

    init {
        log.info("Selected PACE protocol: ${selectedProtocol.protocol.name}")
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns the SecureSession built by deriveSession as a CardChannel. A failure at any step
     * throws, so no partly authenticated channel is returned.
     */
    override fun authenticate(chip: CardChannel, nfcPassword: NfcPassword): CardChannel {
        setAuthTemplate(chip, nfcPassword)
        // Arguments are evaluated as written: the chip is asked for the encrypted nonce before the
        // password key is derived. Both happen after setAuthTemplate has selected the protocol.
        return deriveSession(
            chip,
            decryptNonce(encryptedNonce = chip.getEncryptedNonce(), paceKey = derivePaceKey(nfcPassword))
        )
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Sends MANAGE SECURITY ENVIRONMENT (CLA 0x00, INS 0x22, P1 0xC1, P2 0xA4). Its data is the
     * protocol OID under tag 0x80, followed by the password reference under tag 0x83.
     */
    private fun setAuthTemplate(chip: CardChannel, password: NfcPassword) {
        log.info("Authenticating with: ${if (password is MrzKey) "MRZ" else "CAN"}")
        val oidBytes = selectedProtocol.protocol.oid.encodedValueBytes()
        val mseData = TlvEncoder(tag = 0x80, value = oidBytes).encode()
        val passwordIdBytes = TlvEncoder(tag = 0x83, value = byteArrayOf(password.toCode())).encode()
        val response = chip.transmit(
            ApduCommand(cla = 0x00, ins = 0x22, p1 = 0xC1.toByte(), p2 = 0xA4.toByte(), data = mseData + passwordIdBytes)
        )

        // Any non-success status aborts. toCardError puts the status words and the response data
        // into the exception.
        if (response.isSuccess) {
            return
        }
        throw response.toCardError(
            NfcPaceStep.SETAUTHTEMPLATEFUNCTION,
            message = "Failed to set authentication template"
        )
    }

    @Throws(
        ProcessingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The mapping turns the decrypted nonce into ephemeral domain parameters, and our ephemeral
     * pair is generated on them and swapped with the chip's. The shared secret then yields the ENC
     * and MAC keys. The tokens over each other's keys must match before a session is built.
     */
    private fun deriveSession(chip: CardChannel, decryptedNonce: ByteArray): SecureSession {

        val mapping: KeyAgreementStep = getAgreementAlgorithm()
        val ephemeralDomainParameters: ECParameterSpec = try {
            // Mapping data goes out under tag 0x81, and the chip's answer is read from tag 0x82;
            // with integrated mapping the chip answers without mapping data.
            mapping.performKeyAgreement(selectedProtocol.protocol, decryptedNonce) { requestData ->
                chip.transceiveTlv(
                    requestData,
                    requestTag = 0x81,
                    responseTag = if (selectedProtocol.protocol.mapping == PaceInfo.Mapping.INTEGRATED) null else 0x82,
                    NfcPaceStep.EXCHANGEEPHEMERALKEYPUBLICKEYS
                )
            }
        } catch (e: DomainParamsException) {
            // This branch comes before the general one, so a DomainParamsException keeps its own
            // step. Any other exception is wrapped as KEYAGREEMENT, with the original as its
            // cause.
            throw newProtocolError(e.step, "Failed to get ephemeral domain parameters", e)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.KEYAGREEMENT, "Failed to get ephemeral domain parameters", e)
        }
        val ourKeyPair: KeyPair = try {
            // Must follow the mapping, since the pair is generated on the parameters it just
            // returned.
            ecCrypto.generateEphemeralKeyPair(ephemeralDomainParameters)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.CREATEEPHEMERALKEY, "Failed to generate ephemeral key pair", e)
        }

        log.info("Sending ephemeral key public key for key agreement")
        // This call is outside a try, so its failures come straight from transceiveTlv or
        // generalAuthenticate, tagged KEYAGREEMENT.
        val passportPublicKeyEncoded = chip.sendEphemeralPublicKey(ourKeyPair)
        val chipsDecodedPublicKey = try {
            ecCrypto.decodePublicKey(publicKey = passportPublicKeyEncoded, keyPair = ourKeyPair)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.DECODEPUBLICKEY, "Failed to decode public key", e)
        }

        // The chip's ephemeral public key must differ from ours. The check compares the encoded
        // forms.
        if (ourKeyPair.public.encoded.contentEquals(chipsDecodedPublicKey.public.encoded)) {
            throw newProtocolError(
                NfcPaceStep.VALIDATEPUBLICKEY,
                "Public keys can't be the same for the chip and the inspection system",
            )
        }

        val sharedSecret = try {
            ecCrypto.computeSharedSecret(keyPair = ourKeyPair, decodedPublicKey = chipsDecodedPublicKey)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.GENERATESHAREDSECRET, "Failed to generate shared secret", e)
        }

        // ENC and MAC keys come from the same shared secret, cipher and key length, and differ
        // only by PaceKeyType. Errors from deriveKey propagate unwrapped.
        val encryptKey = deriveKey(
            nfcCrypto,
            selectedProtocol.protocol.cipher,
            selectedProtocol.protocol.keyLength,
            sharedSecret,
            NfcChipAuthenticator.PaceKeyType.ENC
        )
        val macKey = deriveKey(
            nfcCrypto,
            selectedProtocol.protocol.cipher,
            selectedProtocol.protocol.keyLength,
            sharedSecret,
            NfcChipAuthenticator.PaceKeyType.MAC
        )

        val authToken = try {
            // The token we send is computed over the chip's public key.
            ecCrypto.generateAuthToken(chipsDecodedPublicKey, macKey)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.GENERATEAUTHTOKEN, "Failed to generate auth token", e)
        }
        log.info("Sending authentication token: ${authToken.toHexString()}")
        // Sent as the last command in the chain.
        val response = chip.exchangeAuthToken(authToken)

        val expectedAuthToken = try {
            // The chip must answer with the token over our own public key. Computing it here lets
            // the byte comparison below show the chip derived the same MAC key.
            ecCrypto.generateAuthToken(ourKeyPair, macKey)
        } catch (e: Exception) {
            throw newProtocolError(NfcPaceStep.VALIDATEAUTHTOKEN, "Failed to generate expected auth token", e)
        }

        if (!response.contentEquals(expectedAuthToken)) {
            throw newProtocolError(NfcPaceStep.VALIDATEAUTHTOKEN, "Authentication token validation failed")
        }
        // The send sequence counter starts as zero bytes, one cipher block long.
        return SecureSession(
            cipherFactory = nfcCrypto,
            chip = chip,
            encryptKey = encryptKey,
            macKey = macKey,
            sendSequenceCounter = ByteArray(selectedProtocol.protocol.cipher.blockSizeInBytes),
            cipher = selectedProtocol.protocol.cipher
        )
    }

    /**
     * The token goes out under tag 0x85, and the chip's token comes back under 0x86. A
     * ProcessingException is logged and rethrown as a MessageException, with the original as its
     * cause. A reply with no 0x86 item makes first throw NoSuchElementException, which is not
     * caught here.
     */
    private fun CardChannel.exchangeAuthToken(authToken: ByteArray): ByteArray {
        val tlvData = TlvEncoder(tag = 0x85, value = authToken).encode()
        try {
            val response = generalAuthenticate(tlvData, lastInChain = true, step = NfcPaceStep.EXCHANGEAUTHTOKEN, le = 0)
            return TlvEncoder.parseTlv(response).first { it.tag.number == 0x86 }.data
        } catch (e: ProcessingException) {
            log.error("Failed to send authentication token: ${e.message}")
            throw MessageException("Authentication failed").apply { initCause(e) }
        }
    }

    /**
     * Our public point is normalized to affine coordinates and sent uncompressed under tag 0x83,
     * and the chip's key is read from tag 0x84. The cast expects a Bouncy Castle ECPublicKey.
     */
    private fun CardChannel.sendEphemeralPublicKey(ephemeralKey: KeyPair): ByteArray {
        val ecPublicKey = ephemeralKey.public as ECPublicKey
        val passportPublicKey = ecPublicKey.q.normalize().getEncoded(false)
        return transceiveTlv(
            requestData = passportPublicKey,
            requestTag = 0x83,
            responseTag = 0x84,
            step = NfcPaceStep.KEYAGREEMENT
        )
    }

    /**
     * Sends requestData under requestTag as a chained, non-final command. A null responseTag
     * returns the reply unparsed; otherwise the first item with that tag is returned. Tags print
     * in decimal, so a reply holding only 0x82 when 0x84 was expected reads "Expected: 132, got:
     * 130".
     */
    private fun CardChannel.transceiveTlv(
        requestData: ByteArray,
        requestTag: Int,
        responseTag: Int?,
        step: NfcPaceStep
    ): ByteArray {
        val requestTlv = TlvEncoder(tag = requestTag, value = requestData).encode()
        val response = generalAuthenticate(requestTlv, lastInChain = false, step, le = 0)
        if (responseTag == null) return response
        val parsedTlv = TlvEncoder.parseTlv(response)
        return parsedTlv.find { it.tag.number == responseTag }?.data ?: throw newProtocolError(
            step,
            "Invalid response tag for public key. Expected: $responseTag, got: ${parsedTlv.map { it.tag.number }.joinToString()}",
        )
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Decrypts with the selected protocol's cipher under an all-zero IV one block long: 8 bytes
     * for DES3, 16 for AES.
     */
    private fun decryptNonce(encryptedNonce: ByteArray, paceKey: ByteArray): ByteArray {
        return when (selectedProtocol.protocol.cipher) {
            NfcChipAuthenticator.CipherBlockSize.DES3 -> nfcCrypto.des3Cipher(
                mode = CipherFactory.CipherMode.DECRYPT,
                key = paceKey,
                ivBuffer = ByteArray(8)
            ).process(encryptedNonce)

            NfcChipAuthenticator.CipherBlockSize.AES -> nfcCrypto.aesCipher(
                mode = CipherFactory.CipherMode.DECRYPT,
                key = paceKey,
                ivBuffer = ByteArray(16)
            ).process(encryptedNonce)
        }
    }

    @Throws(
        ProcessingException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The password's bytes are the key seed. In the code here, the PACE-mode key only decrypts the
     * nonce.
     */
    private fun derivePaceKey(password: NfcPassword): ByteArray = deriveKey(
        crypto = nfcCrypto,
        cipherAlgorithm = selectedProtocol.protocol.cipher,
        keyLength = selectedProtocol.protocol.keyLength,
        keySeed = password.bytes,
        mode = NfcChipAuthenticator.PaceKeyType.PACE
    )

    /**
     * Sends an empty dynamic authentication data object as a chained command. The reply's first
     * TLV item must carry tag 0x80; no items, or a different first tag, raises a GETENCRYPTEDNONCE
     * error.
     */
    @Throws(PaceProtocolException::class)
    private fun CardChannel.getEncryptedNonce(): ByteArray {
        log.info("Getting encrypted nonce")
        val tlvData = byteArrayOf()
        val step = NfcPaceStep.GETENCRYPTEDNONCE
        val response = generalAuthenticate(tlvData, lastInChain = false, step, le = 0)
        val parsedTlv = TlvEncoder.parseTlv(response).firstOrNull()
            ?: throw newProtocolError(step, "Failed to get encrypted nonce: no well formed response data")
        if (parsedTlv.tag.number == 0x80) {
            return parsedTlv.data
        } else {
            throw newProtocolError(step, "Unexpected response tag for encrypted nonce: ${parsedTlv.tag.number}")
        }
    }

    /**
     * Wraps data in the 0x7C object and sends GENERAL AUTHENTICATE (INS 0x86), with CLA 0x10
     * marking every command but the last of a chain. Returns the content of the reply's 0x7C item.
     */
    private fun CardChannel.generalAuthenticate(
        data: ByteArray,
        lastInChain: Boolean,
        step: NfcPaceStep,
        le: Int = 255
    ): ByteArray {
        val requestTlv = TlvEncoder(
            tag = 0x7c,
            value = data
        ).encode()
        val response = transmit(
            ApduCommand(
                cla = if (lastInChain) 0x00 else 0x10,
                ins = 0x86.toByte(),
                p1 = 0x00,
                p2 = 0x00,
                data = requestTlv,
                le = le
            )
        )
        if (!response.isSuccess) {
            throw response.toCardError(
                step = step,
                message = "Failed to send general authenticate: ${response.sw1.toHex()} ${response.sw2.toHex()}"
            )
        }
        // Only the first item is examined. An empty reply body makes first throw
        // NoSuchElementException rather than a PaceProtocolException.
        val parsedResponse = TlvEncoder.parseTlv(response.response).first()
        if (parsedResponse.tag.number == 0x7c) {
            return parsedResponse.data
        }
        throw newProtocolError(step, "Unexpected response tag for general authenticate: ${parsedResponse.tag.number}")
    }

    /**
     * GENERIC and CARD_ACCESS share GenericMapping, while INTEGRATED also needs the cipher
     * factory. The when is exhaustive over the enum, so a new mapping value must be handled here
     * before the code compiles.
     */
    private fun getAgreementAlgorithm(): KeyAgreementStep = when (selectedProtocol.protocol.mapping) {
        PaceInfo.Mapping.GENERIC, PaceInfo.Mapping.CARD_ACCESS -> GenericMapping(ecCrypto)
        PaceInfo.Mapping.INTEGRATED -> NonceMappingAgreement(nfcCrypto, ecCrypto)
    }

    /**
     * Builds, but does not throw, an exception holding the status words, the response data in hex,
     * the selected protocol and the step.
     */
    private fun ResponseApdu.toCardError(step: NfcPaceStep, message: String) = PaceProtocolException(
        message = message,
        protocol = selectedProtocol,
        sw1 = sw1.toHex(),
        sw2 = sw2.toHex(),
        response = response.toHexString(),
        step = step
    )

    /**
     * Returns the exception for the caller to throw. The cause is passed only when one is given.
     */
    private fun newProtocolError(step: NfcPaceStep, message: String, cause: Throwable? = null): PaceProtocolException =
        if (cause == null) {
            PaceProtocolException(
                message,
                step = step,
                protocol = selectedProtocol,
            )
        } else {
            PaceProtocolException(
                message,
                step = step,
                protocol = selectedProtocol,
                cause = cause,
            )
        }
}
