/*
 * Converts SdkDeviceInfo to and from JSON under the snake_case names of its @Json annotations,
 * with one Moshi adapter per field. Reading gathers each known name into a nullable local and
 * skips unknown names. It then lays the non-null values over a default SdkDeviceInfo built on this
 * device. Writing emits all eleven names in a fixed order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class SdkDeviceInfoJsonAdapter(moshi: Moshi) : NamedJsonAdapter<SdkDeviceInfo>("KotshiJsonAdapter(SdkDeviceInfo)") {
    private val garsavexSdkVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val kotlinVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val platformAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val androidVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val androidSdkLevelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val manufacturerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val modelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val marketNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    // List adapters need the parameterized type from Types.newParameterizedType so that Moshi
    // knows the element type; the plain List class would lose it.
    private val videoCodecsAdapter: JsonAdapter<List<CodecInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java, CodecInfo::class.java))
    private val audioCodecsAdapter: JsonAdapter<List<AudioCodec>> = moshi.adapter(Types.newParameterizedType(List::class.java, AudioCodec::class.java))
    private val androidMinSupportedSdkVersionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    // The position of each name here is the index selectName returns, and the branches in fromJson
    // rely on that order: moving a name without moving its branch sends the value to the wrong
    // field.
    private val options: JsonReader.Options = JsonReader.Options.of("garsavex_sdk_version", "kotlin_version", "platform", "android_version", "android_sdk_level", "manufacturer", "model", "market_name", "video_codecs", "audio_codecs", "android_min_supported_sdk_version")

    override fun fromJson(reader: JsonReader): SdkDeviceInfo? {
        // A JSON null, rather than an object, gives back null; nextNull consumes that token.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        // Null here means either that the name was absent or that its value was JSON null; the
        // code below treats the two the same way.
        var garsavexSdkVersion: String? = null
        var kotlinVersion: String? = null
        var platform: String? = null
        var androidVersion: String? = null
        var androidSdkLevel: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var marketName: String? = null
        var videoCodecs: List<CodecInfo>? = null
        var audioCodecs: List<AudioCodec>? = null
        var androidMinSupportedSdkVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed, so
            // both the name and its whole value must be skipped to reach the next pair.
            when (reader.selectName(options)) {
                0 -> garsavexSdkVersion = garsavexSdkVersionAdapter.fromJson(reader)
                1 -> kotlinVersion = kotlinVersionAdapter.fromJson(reader)
                2 -> platform = platformAdapter.fromJson(reader)
                3 -> androidVersion = androidVersionAdapter.fromJson(reader)
                4 -> androidSdkLevel = androidSdkLevelAdapter.fromJson(reader)
                5 -> manufacturer = manufacturerAdapter.fromJson(reader)
                6 -> model = modelAdapter.fromJson(reader)
                7 -> marketName = marketNameAdapter.fromJson(reader)
                8 -> videoCodecs = videoCodecsAdapter.fromJson(reader)
                9 -> audioCodecs = audioCodecsAdapter.fromJson(reader)
                10 -> androidMinSupportedSdkVersion = androidMinSupportedSdkVersionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from the no-arg constructor fills every field the JSON lacked with this
        // device's defaults (Build fields, codec lists, the SDK version string), so {"model":null}
        // yields this device's Build.MODEL rather than null.
        var result = SdkDeviceInfo()
        // Each copy makes a new instance; only fields that arrived non-null replace the defaults.
        if (garsavexSdkVersion != null) result = result.copy(garsavexSdkVersion = garsavexSdkVersion)
        if (kotlinVersion != null) result = result.copy(kotlinVersion = kotlinVersion)
        if (platform != null) result = result.copy(platform = platform)
        if (androidVersion != null) result = result.copy(androidVersion = androidVersion)
        if (androidSdkLevel != null) result = result.copy(androidSdkLevel = androidSdkLevel)
        if (manufacturer != null) result = result.copy(manufacturer = manufacturer)
        if (model != null) result = result.copy(model = model)
        if (marketName != null) result = result.copy(marketName = marketName)
        if (videoCodecs != null) result = result.copy(videoCodecs = videoCodecs)
        if (audioCodecs != null) result = result.copy(audioCodecs = audioCodecs)
        if (androidMinSupportedSdkVersion != null) result = result.copy(androidMinSupportedSdkVersion = androidMinSupportedSdkVersion)
        return result
    }

    // A null value is written as JSON null rather than as an empty object.
    override fun toJson(writer: JsonWriter, value: SdkDeviceInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // The names match the @Json names in SdkDeviceInfo and the options list. Fields are
        // written even when null, and the writer's null handling decides whether such a pair
        // appears.
        writer.beginObject()
        writer.name("garsavex_sdk_version")
        garsavexSdkVersionAdapter.toJson(writer, value.garsavexSdkVersion)
        writer.name("kotlin_version")
        kotlinVersionAdapter.toJson(writer, value.kotlinVersion)
        writer.name("platform")
        platformAdapter.toJson(writer, value.platform)
        writer.name("android_version")
        androidVersionAdapter.toJson(writer, value.androidVersion)
        writer.name("android_sdk_level")
        androidSdkLevelAdapter.toJson(writer, value.androidSdkLevel)
        writer.name("manufacturer")
        manufacturerAdapter.toJson(writer, value.manufacturer)
        writer.name("model")
        modelAdapter.toJson(writer, value.model)
        writer.name("market_name")
        marketNameAdapter.toJson(writer, value.marketName)
        writer.name("video_codecs")
        videoCodecsAdapter.toJson(writer, value.videoCodecs)
        writer.name("audio_codecs")
        audioCodecsAdapter.toJson(writer, value.audioCodecs)
        writer.name("android_min_supported_sdk_version")
        androidMinSupportedSdkVersionAdapter.toJson(writer, value.androidMinSupportedSdkVersion)
        writer.endObject()
    }
}
