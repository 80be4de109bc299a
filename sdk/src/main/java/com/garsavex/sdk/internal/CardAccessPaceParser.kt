/*
 * Reads the DER-encoded set of security infos from EF.CardAccess once, during construction. It
 * keeps a PACE entry only when its protocol OID is recognised, its version is 2, it resolves
 * domain parameters and its mapping is generic or integrated. Kept entries are exposed through
 * items in file order. After filtering, every sequence entry that starts with an OID, PACE or not,
 * is reported to analytics as one mapping event.
 */
package com.garsavex.sdk.internal

import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DLSequence
import org.bouncycastle.asn1.DLSet

/**
 * Parses the PACE security infos in the EF.CardAccess file.
 *
 * @param efCardAccess the bytes of the EF.CardAccess file
 */
internal class CardAccessPaceParser(
    efCardAccess: ByteArray,
    analytics: Analytics,
) : ItemsProvider<PaceInfo> {

    private val logger = Logger.create("NfcReader")

    private val paceInfos = mutableListOf<PaceInfo>()
    /**
     * Read-only view over the same list, so items reflects what init added without letting callers
     * add to it.
     */
    private val paceInfosView: List<PaceInfo> = paceInfos

    override val items get() = paceInfosView

    init {
        // If the top-level object is not a set, parsing stops with no items and no analytics
        // event.
        ASN1InputStream(efCardAccess.inputStream()).use { asn1Stream ->
            val securityInfosSet = asn1Stream.readObject() as? DLSet ?: return@use

            securityInfosSet.forEach { securityInfo ->
                if (securityInfo !is DLSequence) return@forEach

                val paceOidObject = securityInfo.getObjectAt(0)
                if (paceOidObject !is ASN1ObjectIdentifier) return@forEach

                // the OID may be for some protocol other than PACE, so will return null in that case
                val paceOid = paceOidObject.toPaceOidOrNull()
                if (paceOid != null) {
                    val version = securityInfo.getObjectAt(1)
                    // The parameter id is read only when the sequence has exactly three elements,
                    // so a two-element entry yields null.
                    val parameterId = if (securityInfo.size() == 3) securityInfo.getObjectAt(2) else null
                    // intValueExact throws if the version does not fit an Int, which aborts
                    // construction.
                    if (version is ASN1Integer && version.intValueExact() == 2) {
                        // A third element that is not an integer also becomes a null parameter id.
                        val paceInfo = PaceInfo(paceOid, (parameterId as? ASN1Integer)?.intValueExact())
                        // accept only for supported PACE mapping types
                        if (
                            paceInfo.domainParameters != null &&
                            (paceInfo.protocol.mapping == PaceInfo.Mapping.GENERIC ||
                                paceInfo.protocol.mapping == PaceInfo.Mapping.INTEGRATED)
                        ) {
                            paceInfos.add(paceInfo)
                        } else {
                            logger.error("Found unsupported PACEInfo parameterId: $securityInfo")
                        }
                    } else {
                        logger.error("Found unsupported PACEInfo version: $version")
                    }
                    logger.debug("Found supported PACEInfo protocol OID: $paceOidObject, parameterId: $parameterId")
                } else {
                    logger.error("Found PACEInfo with an unsupported protocol OID: $securityInfo")
                }
            }

            // Runs inside use, after the loop, so it sees the whole set, including entries the
            // loop skipped.
            reportSecurityInfos(securityInfosSet, analytics)
        }
    }

    private fun reportSecurityInfos(
        securityInfos: DLSet,
        analytics: Analytics,
    ) {
        // Non-sequence entries and sequences not starting with an OID map to null and are dropped
        // by filterNotNull. The parameter id is widened to Long.
        val mappingList: List<NfcMapping.MappingItem> = securityInfos.map { securityInfo ->
            when (securityInfo) {
                is DLSequence -> {
                    val securityInfoObject = securityInfo.getObjectAt(0)
                    if (securityInfoObject is ASN1ObjectIdentifier) {
                        val algorithmOid = securityInfoObject.toAlgOid()
                        val parameterId =
                            if (securityInfo.size() == 3) {
                                (securityInfo.getObjectAt(2) as? ASN1Integer)?.intValueExact()?.toLong()
                            } else {
                                null
                            }
                        NfcMapping.MappingItem(protocol = algorithmOid, parameterId = parameterId)
                    } else {
                        null
                    }
                }

                else -> null
            }
        }
            .filterNotNull()

        // Sent once per parse, even when the list ends up empty.
        sendEvent(
            analytics,
            NfcMapping.create(mappingList)
        )
    }
}
