/*
 * Converts NfcPaceStep enum values to and from their camelCase JSON strings for Moshi, one string
 * per constant. Reading matches the incoming string against a prebuilt options table and maps the
 * returned index to a constant. Writing maps each constant back to the same string, so the two
 * sides must agree for values to round-trip. JSON null reads as null, and a null value writes a
 * JSON null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class NfcPaceStepJsonAdapter : NamedJsonAdapter<NfcPaceStep>("KotshiJsonAdapter(NfcPaceStep)") {

  /**
   * The position of each name is the index selectString returns, so this order must stay in step
   * with the when branches in fromJson. Inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "setAuthTemplateFunction",
      "getEncryptedNonce",
      "derivePaceKey",
      "decryptNonce",
      "createEphemeralKey",
      "exchangeEphemeralKeyPublicKeys",
      "generateEphemeralKeyPair",
      "keyAgreement",
      "validatePublicKey",
      "decodePublicKey",
      "generateSharedSecret",
      "deriveEncKey",
      "deriveMacKey",
      "generateAuthToken",
      "exchangeAuthToken",
      "validateAuthToken",
      "createAdditionalNonce",
      "sendAdditionalNonce")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): NfcPaceStep? {
    return if (reader.peek() == JsonReader.Token.NULL) {
      reader.nextNull()
    } else {
      // For example, "derivePaceKey" is at position 2 and reads as DERIVEPACEKEY. A string not in
      // the table yields -1 and leaves the token unconsumed, so the else branch can still read it
      // with nextString and report the bad value and its path in a JsonDataException.
      when (reader.selectString(options)) {
        0 -> NfcPaceStep.SETAUTHTEMPLATEFUNCTION
        1 -> NfcPaceStep.GETENCRYPTEDNONCE
        2 -> NfcPaceStep.DERIVEPACEKEY
        3 -> NfcPaceStep.DECRYPTNONCE
        4 -> NfcPaceStep.CREATEEPHEMERALKEY
        5 -> NfcPaceStep.EXCHANGEEPHEMERALKEYPUBLICKEYS
        6 -> NfcPaceStep.GENERATEEPHEMERALKEYPAIR
        7 -> NfcPaceStep.KEYAGREEMENT
        8 -> NfcPaceStep.VALIDATEPUBLICKEY
        9 -> NfcPaceStep.DECODEPUBLICKEY
        10 -> NfcPaceStep.GENERATESHAREDSECRET
        11 -> NfcPaceStep.DERIVEENCKEY
        12 -> NfcPaceStep.DERIVEMACKEY
        13 -> NfcPaceStep.GENERATEAUTHTOKEN
        14 -> NfcPaceStep.EXCHANGEAUTHTOKEN
        15 -> NfcPaceStep.VALIDATEAUTHTOKEN
        16 -> NfcPaceStep.CREATEADDITIONALNONCE
        17 -> NfcPaceStep.SENDADDITIONALNONCE
        else -> throw JsonDataException("Expected one of [setAuthTemplateFunction, getEncryptedNonce, derivePaceKey, decryptNonce, createEphemeralKey, exchangeEphemeralKeyPublicKeys, generateEphemeralKeyPair, keyAgreement, validatePublicKey, decodePublicKey, generateSharedSecret, deriveEncKey, deriveMacKey, generateAuthToken, exchangeAuthToken, validateAuthToken, createAdditionalNonce, sendAdditionalNonce] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: NfcPaceStep?) {
    // A null value is written as an explicit JSON null rather than being omitted.
    if (value == null) {
      writer.nullValue()
    } else {
      // The when is exhaustive over the enum, so adding a constant forces a new branch here. The
      // new constant also needs a matching entry in options, or it can be written but never read
      // back.
      when (value) {
        NfcPaceStep.SETAUTHTEMPLATEFUNCTION -> {
          writer.value("setAuthTemplateFunction")
        }
        NfcPaceStep.GETENCRYPTEDNONCE -> {
          writer.value("getEncryptedNonce")
        }
        NfcPaceStep.DERIVEPACEKEY -> {
          writer.value("derivePaceKey")
        }
        NfcPaceStep.DECRYPTNONCE -> {
          writer.value("decryptNonce")
        }
        NfcPaceStep.CREATEEPHEMERALKEY -> {
          writer.value("createEphemeralKey")
        }
        NfcPaceStep.EXCHANGEEPHEMERALKEYPUBLICKEYS -> {
          writer.value("exchangeEphemeralKeyPublicKeys")
        }
        NfcPaceStep.GENERATEEPHEMERALKEYPAIR -> {
          writer.value("generateEphemeralKeyPair")
        }
        NfcPaceStep.KEYAGREEMENT -> {
          writer.value("keyAgreement")
        }
        NfcPaceStep.VALIDATEPUBLICKEY -> {
          writer.value("validatePublicKey")
        }
        NfcPaceStep.DECODEPUBLICKEY -> {
          writer.value("decodePublicKey")
        }
        NfcPaceStep.GENERATESHAREDSECRET -> {
          writer.value("generateSharedSecret")
        }
        NfcPaceStep.DERIVEENCKEY -> {
          writer.value("deriveEncKey")
        }
        NfcPaceStep.DERIVEMACKEY -> {
          writer.value("deriveMacKey")
        }
        NfcPaceStep.GENERATEAUTHTOKEN -> {
          writer.value("generateAuthToken")
        }
        NfcPaceStep.EXCHANGEAUTHTOKEN -> {
          writer.value("exchangeAuthToken")
        }
        NfcPaceStep.VALIDATEAUTHTOKEN -> {
          writer.value("validateAuthToken")
        }
        NfcPaceStep.CREATEADDITIONALNONCE -> {
          writer.value("createAdditionalNonce")
        }
        NfcPaceStep.SENDADDITIONALNONCE -> {
          writer.value("sendAdditionalNonce")
        }
      }
    }
  }
}
