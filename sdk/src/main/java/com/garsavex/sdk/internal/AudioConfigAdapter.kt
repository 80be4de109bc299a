/*
 * Moshi adapter for AudioConfig, which reads three optional integer keys. Any key that is present
 * and not null replaces the matching AudioConfig default through copy, and absent or null keys
 * keep the default. When writing, all three fields are always emitted. No Moshi instance is needed
 * because only plain ints are read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AudioConfigAdapter : NamedJsonAdapter<AudioConfig>("KotshiJsonAdapter(AudioConfig)") {

    private val options: JsonReader.Options = JsonReader.Options.of("audio_channels", "min_sample_rate", "bit_rate")

    override fun fromJson(reader: JsonReader): AudioConfig? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var audioChannels: Int? = null
        var minSampleRate: Int? = null
        var bitRate: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null must be consumed with nextNull so the reader moves past it; the field
                // then stays null and the default is kept. A value that is not an integer, such as
                // 1.5, makes nextInt throw.
                0 -> audioChannels = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                1 -> minSampleRate = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                2 -> bitRate = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextInt()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starts from the defaults. For example, {"bit_rate": 64000} keeps the default channels
        // and sample rate and sets bitRate to 64000.
        var result = AudioConfig()
        if (audioChannels != null) result = result.copy(audioChannels = audioChannels)
        if (minSampleRate != null) result = result.copy(minSampleRate = minSampleRate)
        if (bitRate != null) result = result.copy(bitRate = bitRate)
        return result
    }

    override fun toJson(writer: JsonWriter, value: AudioConfig?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Every field is written, so reading the output back gives explicit values rather than
        // defaults.
        writer.name("audio_channels").value(value.audioChannels)
        writer.name("min_sample_rate").value(value.minSampleRate)
        writer.name("bit_rate").value(value.bitRate)
        writer.endObject()
    }
}
