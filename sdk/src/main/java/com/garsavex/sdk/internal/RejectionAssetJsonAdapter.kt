/*
 * Converts VerificationRejectionCategory.Details.Item.Asset to and from a JSON object with the
 * keys label, illustrationUrl and isValid. Reading walks the object once and matches keys against
 * a prebuilt options table, skipping unknown keys. Afterwards it reports every required property
 * that was absent or null in a single JsonDataException. The label goes through the Moshi adapter
 * for TranslatedString and may be null, while illustrationUrl and isValid are required. Writing
 * emits all three keys in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class RejectionAssetJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VerificationRejectionCategory.Details.Item.Asset>("KotshiJsonAdapter(VerificationRejectionCategory.Details.Item.Asset)") {

    private val labelAdapter: JsonAdapter<TranslatedString?> = moshi.adapter(TranslatedString::class.java)
    /**
     * selectName returns 0, 1 and 2 in this order, so reordering these names means renumbering the
     * when branches below.
     */
    private val options = JsonReader.Options.of("label", "illustrationUrl", "isValid")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VerificationRejectionCategory.Details.Item.Asset? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<VerificationRejectionCategory.Details.Item.Asset>()
        var label: TranslatedString? = null
        var illustrationUrl: String? = null
        var isValid: Boolean = false
        // isValid starts as false, so this separate flag is what tells an absent or null value
        // apart from an explicit false.
        var isValidSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = labelAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null leaves the property unset
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        illustrationUrl = reader.nextString()
                    }
                }
                2 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        isValid = reader.nextBoolean()
                        isValidSet = true
                    }
                }
                -1 -> {
                    // selectName returns -1 for any key not in options, and both that name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        var missingProperties: StringBuilder? = null
        // The checks chain into one builder, so an object such as {"label":null} names both
        // illustrationUrl and isValid in one message, together with the reader path.
        if (illustrationUrl == null) missingProperties = JsonErrors.appendNullableError(missingProperties, "illustrationUrl")
        if (!isValidSet) missingProperties = JsonErrors.appendNullableError(missingProperties, "isValid")
        if (missingProperties != null) throw JsonDataException("${missingProperties} (at path ${reader.path})")
        // The assertion on illustrationUrl cannot fail here, because a null value has already
        // thrown above.
        return VerificationRejectionCategory.Details.Item.Asset(
            label, illustrationUrl!!, isValid)
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VerificationRejectionCategory.Details.Item.Asset?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("illustrationUrl")
        writer.value(value.illustrationUrl)
        writer.name("isValid")
        writer.value(value.isValid)
        writer.endObject()
    }
}
