/*
 * Models one PACE option read from EF.CardAccess. The protocol entry fixes cipher, key length and
 * mapping, and the parameter id selects a named elliptic curve whose BouncyCastle parameters are
 * looked up when the instance is built. The two extension functions turn a parsed ASN.1 OID back
 * into a protocol entry, and from there into the PaceAlgorithm constant with the same name
 * prefixed by ID_PACE_.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.NfcChipAuthenticator.CipherBlockSize
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec

/**
 * One PACEInfo of EF.CardAccess (ICAO 9303-11 §9.2.1): the protocol and the standardized domain
 * parameter id.
 */
internal class PaceInfo(val protocol: PaceProtocol, val parameterId: Int?) {

    enum class Mapping { GENERIC, INTEGRATED, CARD_ACCESS }

    /** id-PACE = 0.4.0.127.0.7.2.2.4, then the mapping/key agreement arc, then the cipher arc. */
    enum class PaceProtocol(arcs: String, val cipher: CipherBlockSize, val keyLength: Int, val mapping: Mapping) {
        DH_GM_3DES_CBC_CBC("1.1", CipherBlockSize.DES3, 128, Mapping.GENERIC),
        DH_GM_AES_CBC_CMAC_128("1.2", CipherBlockSize.AES, 128, Mapping.GENERIC),
        DH_GM_AES_CBC_CMAC_192("1.3", CipherBlockSize.AES, 192, Mapping.GENERIC),
        DH_GM_AES_CBC_CMAC_256("1.4", CipherBlockSize.AES, 256, Mapping.GENERIC),
        ECDH_GM_3DES_CBC_CBC("2.1", CipherBlockSize.DES3, 128, Mapping.GENERIC),
        ECDH_GM_AES_CBC_CMAC_128("2.2", CipherBlockSize.AES, 128, Mapping.GENERIC),
        ECDH_GM_AES_CBC_CMAC_192("2.3", CipherBlockSize.AES, 192, Mapping.GENERIC),
        ECDH_GM_AES_CBC_CMAC_256("2.4", CipherBlockSize.AES, 256, Mapping.GENERIC),
        DH_IM_3DES_CBC_CBC("3.1", CipherBlockSize.DES3, 128, Mapping.INTEGRATED),
        DH_IM_AES_CBC_CMAC_128("3.2", CipherBlockSize.AES, 128, Mapping.INTEGRATED),
        DH_IM_AES_CBC_CMAC_192("3.3", CipherBlockSize.AES, 192, Mapping.INTEGRATED),
        DH_IM_AES_CBC_CMAC_256("3.4", CipherBlockSize.AES, 256, Mapping.INTEGRATED),
        ECDH_IM_3DES_CBC_CBC("4.1", CipherBlockSize.DES3, 128, Mapping.INTEGRATED),
        ECDH_IM_AES_CBC_CMAC_128("4.2", CipherBlockSize.AES, 128, Mapping.INTEGRATED),
        ECDH_IM_AES_CBC_CMAC_192("4.3", CipherBlockSize.AES, 192, Mapping.INTEGRATED),
        ECDH_IM_AES_CBC_CMAC_256("4.4", CipherBlockSize.AES, 256, Mapping.INTEGRATED),
        ECDH_CAM_AES_CBC_CMAC_128("6.2", CipherBlockSize.AES, 128, Mapping.CARD_ACCESS),
        ECDH_CAM_AES_CBC_CMAC_192("6.3", CipherBlockSize.AES, 192, Mapping.CARD_ACCESS),
        ECDH_CAM_AES_CBC_CMAC_256("6.4", CipherBlockSize.AES, 256, Mapping.CARD_ACCESS);

        /**
         * The arcs are appended to the id-PACE prefix, so ECDH_GM_AES_CBC_CMAC_128 with "2.2" gets
         * 0.4.0.127.0.7.2.2.4.2.2; two entries sharing arcs would make the OID lookup below
         * ambiguous.
         */
        val oid = ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4.$arcs")
    }

    /** Standardized domain parameters (ICAO 9303-11 §9.5.1); ids 0-2 are DH groups, which have no curve. */
    val curveName: String? = when (parameterId) {
        8 -> "secp192r1"
        9 -> "brainpoolP192r1"
        10 -> "secp224r1"
        11 -> "brainpoolP224r1"
        12 -> "secp256r1"
        13 -> "brainpoolP256r1"
        14 -> "brainpoolP320r1"
        15 -> "secp384r1"
        16 -> "brainpoolP384r1"
        17 -> "brainpoolP512r1"
        18 -> "secp521r1"
        else -> null
    }

    /**
     * Computed once per instance from the named-curve table. It stays null whenever curveName is
     * null, for example parameterId 2 or no id at all.
     */
    val domainParameters: ECNamedCurveParameterSpec? = curveName?.let { ECNamedCurveTable.getParameterSpec(it) }

    override fun toString(): String = "PaceInfo(protocol=${protocol.name}, parameterId=$parameterId)"
}

/**
 * Linear search comparing whole OIDs. Any OID without an entry gives null, for example one ending
 * in arc 5 or in 6.1.
 */
internal fun ASN1ObjectIdentifier.toPaceOidOrNull(): PaceInfo.PaceProtocol? =
    PaceInfo.PaceProtocol.entries.firstOrNull { it.oid == this }

/**
 * Builds the constant name from the protocol name, so ECDH_IM_AES_CBC_CMAC_256 becomes
 * ID_PACE_ECDH_IM_AES_CBC_CMAC_256. Enum valueOf throws IllegalArgumentException if PaceAlgorithm
 * lacks that exact name; an unknown OID yields null instead.
 */
internal fun ASN1ObjectIdentifier.toAlgOid(): PaceAlgorithm? =
    toPaceOidOrNull()?.let { PaceAlgorithm.valueOf("ID_PACE_${it.name}") }
