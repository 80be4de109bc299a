/*
 * Reads and writes ConfigurationResponse.ProofOfAddress as a JSON object with one required long
 * field, fileSizeLimitBytes, and skips unknown keys on read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ProofOfAddressJsonAdapter : NamedJsonAdapter<ConfigurationResponse.ProofOfAddress>("KotshiJsonAdapter(ConfigurationResponse.ProofOfAddress)") {
  private val options: JsonReader.Options = JsonReader.Options.of("fileSizeLimitBytes")

  override fun fromJson(reader: JsonReader): ConfigurationResponse.ProofOfAddress? {

    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull() as ConfigurationResponse.ProofOfAddress?
    }

    // Bit 0 marks fileSizeLimitBytes as still unset. It is cleared only when a non-null value is
    // read, and any bit left set after the loop is an error.
    var _requestedFields = 1
    var fileSizeLimitBytes = 0L

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is skipped and leaves the bit set, so it fails the same way as an
          // absent key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextLong throws if the value cannot be read as a long.
            fileSizeLimitBytes = reader.nextLong()
            _requestedFields = _requestedFields and 1.inv()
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

    var _errors: StringBuilder? = null
    if (_requestedFields != 0) {
      _errors = JsonErrors.appendNullableError(_errors, "fileSizeLimitBytes")

    }
    if (_errors != null) {
      throw JsonDataException(_errors.append(" (at path ").append(reader.path).append(")").toString())
    }

    val roughResult = ConfigurationResponse.ProofOfAddress(fileSizeLimitBytes
    )

    return roughResult
  }

  override fun toJson(writer: JsonWriter, value: ConfigurationResponse.ProofOfAddress?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("fileSizeLimitBytes")
    writer.value(value.fileSizeLimitBytes)
    writer.endObject()
  }
}
