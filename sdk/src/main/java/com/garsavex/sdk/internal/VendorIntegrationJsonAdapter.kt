/*
 * Converts VendorIntegration to and from a JSON object of five strings and a FeatureFlags object,
 * each through an adapter obtained from the given Moshi. Reading has no required fields: an absent
 * key stays null and reaches the constructor as null, and keys outside the six are skipped.
 * Writing emits all six names in a fixed order and hands null fields to their adapters as well.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VendorIntegrationJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VendorIntegration>("KotshiJsonAdapter(VendorIntegration)") {
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val publicNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val callbackAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val flowLayoutAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val featureFlagsAdapter: JsonAdapter<FeatureFlags> = moshi.adapter(FeatureFlags::class.java)
    // Each name's position is the number selectName returns for it, and it matches the when
    // branches below.
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "publicName", "callback", "flowLayout", "featureFlags")

    override fun fromJson(reader: JsonReader): VendorIntegration? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var id: String? = null
        var name: String? = null
        var publicName: String? = null
        var callback: String? = null
        var flowLayout: String? = null
        var featureFlags: FeatureFlags? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice, and the later value wins.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader)
                2 -> publicName = publicNameAdapter.fromJson(reader)
                3 -> callback = callbackAdapter.fromJson(reader)
                4 -> flowLayout = flowLayoutAdapter.fromJson(reader)
                5 -> featureFlags = featureFlagsAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is checked here, so an empty object {} gives a VendorIntegration with every
        // field null.
        return VendorIntegration(id = id, name = name, publicName = publicName, callback = callback, flowLayout = flowLayout, featureFlags = featureFlags)
    }

    override fun toJson(writer: JsonWriter, value: VendorIntegration?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("publicName")
        publicNameAdapter.toJson(writer, value.publicName)
        writer.name("callback")
        callbackAdapter.toJson(writer, value.callback)
        writer.name("flowLayout")
        flowLayoutAdapter.toJson(writer, value.flowLayout)
        writer.name("featureFlags")
        featureFlagsAdapter.toJson(writer, value.featureFlags)
        writer.endObject()
    }
}
