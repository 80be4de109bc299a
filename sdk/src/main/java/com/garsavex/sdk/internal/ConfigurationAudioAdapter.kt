/*
 * Converts ConfigurationResponse.Audio to and from JSON with Moshi, requiring three integer
 * fields. While reading, each key is matched by its index in audioOptions; unknown keys and
 * explicit nulls are skipped. After the object closes, every field still null is added to one
 * message, which is thrown as a JsonDataException with the reader's path. Writing always emits all
 * three numbers.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConfigurationAudioAdapter : NamedJsonAdapter<ConfigurationResponse.Audio>("KotshiJsonAdapter(ConfigurationResponse.Audio)") {

  // The order here fixes the indices 0, 1 and 2 that the when branches below rely on.
  private val audioOptions: JsonReader.Options = JsonReader.Options.of("audioChannels",
      "minSampleRate", "bitRate")

  override fun fromJson(reader: JsonReader): ConfigurationResponse.Audio? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

    reader.beginObject()
    var audioChannels: Int? = null
    var minSampleRate: Int? = null
    var bitRate: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(audioOptions)) {
        0 -> {
          // An explicit null is treated as absent, so {"bitRate": null} fails later as a missing
          // field, not as a type error.
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            // nextInt fails on values that are not integers, such as a fraction.
            audioChannels = reader.nextInt()
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            minSampleRate = reader.nextInt()
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
            bitRate = reader.nextInt()
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Stays null unless at least one field is missing; each missing name is appended in turn.
    var result: StringBuilder? = null
    if (audioChannels == null) {
      result = result.appendNullableError("audioChannels")
    }
    if (minSampleRate == null) {
      result = result.appendNullableError("minSampleRate")
    }
    if (bitRate == null) {
      result = result.appendNullableError("bitRate")
    }
    // For example, an object with only audioChannels produces a single exception naming both
    // minSampleRate and bitRate, plus the path.
    if (result != null) {
      throw JsonDataException(result.append(" (at path ").append(reader.getPath()).append(')').toString())
    }
    // These !! assertions cannot fail, because any null value already caused the throw above.
    return ConfigurationResponse.Audio(
        audioChannels = audioChannels!!,
        minSampleRate = minSampleRate!!,
        bitRate = bitRate!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigurationResponse.Audio?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("audioChannels").value(value.audioChannels)
    writer.name("minSampleRate").value(value.minSampleRate)
    writer.name("bitRate").value(value.bitRate)
    writer.endObject()
  }
}
