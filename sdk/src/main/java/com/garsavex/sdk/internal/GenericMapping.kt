/*
 * A PACE key-agreement step: it makes an ephemeral key pair, sends its public point to the chip,
 * and maps the decrypted nonce with the chip's answer into new domain parameters. A failure at
 * each stage is rethrown as a DomainParamsException naming that PACE stage.
 */
package com.garsavex.sdk.internal

import org.bouncycastle.jce.interfaces.ECPublicKey
import org.bouncycastle.jce.spec.ECParameterSpec

/**
 * PACE generic mapping (ICAO 9303-11 §4.4.3.3.1): an ECDH exchange on the standard curve gives H,
 * and the ephemeral generator is s·G + H.
 */
internal class GenericMapping(private val ecCrypto: EllipticCurveCrypto) : KeyAgreementStep {

    override fun performKeyAgreement(
        protocol: PaceInfo.PaceProtocol,
        decryptedNonce: ByteArray,
        sendGAMappingData: (ByteArray) -> ByteArray?
    ): ECParameterSpec {
        val keyPair = try {
            ecCrypto.generateKeyPair()
        } catch (e: Exception) {
            throw DomainParamsException(NfcPaceStep.GENERATEEPHEMERALKEYPAIR, "Failed to generate mapping key pair", e)
        }
        // The public point is sent uncompressed (getEncoded(false)), and a null answer from the
        // chip counts as a failed exchange.
        val chipKey = sendGAMappingData((keyPair.public as ECPublicKey).q.getEncoded(false))
            ?: throw DomainParamsException(NfcPaceStep.EXCHANGEEPHEMERALKEYPUBLICKEYS, "No mapping data from the chip")
        return try {
            ecCrypto.createDomainParameters(keyPair, chipKey, decryptedNonce)
        } catch (e: Exception) {
            throw DomainParamsException(NfcPaceStep.KEYAGREEMENT, "Failed to map the nonce", e)
        }
    }
}
