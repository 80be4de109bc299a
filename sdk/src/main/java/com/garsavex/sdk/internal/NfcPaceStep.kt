/*
 * Lists the steps of an NFC PACE run as enum constants for Moshi. Each constant is serialized as
 * the camelCase string in its Json annotation rather than as the constant name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal enum class NfcPaceStep {
    // Moshi matches JSON strings against these annotation values, not the constant names. Editing
    // a value therefore changes which strings are read and written, while reordering the constants
    // leaves the JSON unchanged.
    @Json(name = "setAuthTemplateFunction")
    SETAUTHTEMPLATEFUNCTION,

    @Json(name = "getEncryptedNonce")
    GETENCRYPTEDNONCE,

    @Json(name = "derivePaceKey")
    DERIVEPACEKEY,

    @Json(name = "decryptNonce")
    DECRYPTNONCE,

    @Json(name = "createEphemeralKey")
    CREATEEPHEMERALKEY,

    @Json(name = "exchangeEphemeralKeyPublicKeys")
    EXCHANGEEPHEMERALKEYPUBLICKEYS,

    @Json(name = "generateEphemeralKeyPair")
    GENERATEEPHEMERALKEYPAIR,

    @Json(name = "keyAgreement")
    KEYAGREEMENT,

    @Json(name = "validatePublicKey")
    VALIDATEPUBLICKEY,

    @Json(name = "decodePublicKey")
    DECODEPUBLICKEY,

    @Json(name = "generateSharedSecret")
    GENERATESHAREDSECRET,

    @Json(name = "deriveEncKey")
    DERIVEENCKEY,

    @Json(name = "deriveMacKey")
    DERIVEMACKEY,

    @Json(name = "generateAuthToken")
    GENERATEAUTHTOKEN,

    @Json(name = "exchangeAuthToken")
    EXCHANGEAUTHTOKEN,

    @Json(name = "validateAuthToken")
    VALIDATEAUTHTOKEN,

    @Json(name = "createAdditionalNonce")
    CREATEADDITIONALNONCE,

    @Json(name = "sendAdditionalNonce")
    SENDADDITIONALNONCE
}
