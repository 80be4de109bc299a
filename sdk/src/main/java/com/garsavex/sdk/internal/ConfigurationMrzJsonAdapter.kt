/*
 * Converts ConfigurationResponse.Mrz to and from a JSON object whose only recognised key is
 * "timeoutMs", a required long. Parsing matches names against the options table and stores the
 * value on a non-null hit, skipping unknown keys. After endObject it fails with a
 * JsonDataException naming timeoutMs and the reader path if no value was read. Writing emits the
 * single key, or a null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

/** JsonAdapter for [ConfigurationResponse.Mrz]. */
internal class ConfigurationMrzJsonAdapter() : NamedJsonAdapter<ConfigurationResponse.Mrz>("KotshiJsonAdapter(ConfigurationResponse.Mrz)") {

  private val options: JsonReader.Options = JsonReader.Options.of("timeoutMs")

  override fun fromJson(reader: JsonReader): com.garsavex.sdk.internal.ConfigurationResponse.Mrz? {
    if (reader.peek() === JsonReader.Token.NULL) return reader.nextNull<com.garsavex.sdk.internal.ConfigurationResponse.Mrz>()

    var mem_timeoutMs: Long = 0L
    var hasTimeoutMs = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A null timeoutMs leaves hasTimeoutMs false, so it fails the required check below
            // instead of defaulting to 0.
            if(reader.peek() === JsonReader.Token.NULL) {
              reader.skipValue()
            } else {
              // Moshi's nextLong throws if the value cannot be read as an exact long, for example
              // 1.5.
              mem_timeoutMs = reader.nextLong()
              hasTimeoutMs = true
            }
        }

        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect missing mandatory properties
    var missingPropertiesException: StringBuilder? = null
    if (!hasTimeoutMs) {
      missingPropertiesException = JsonErrors.appendNullableError(missingPropertiesException, "timeoutMs")
    }

    if (missingPropertiesException != null) {
      throw JsonDataException(missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString());
    }

    return ConfigurationResponse.Mrz(
      timeoutMs = mem_timeoutMs
    )
  }

  override fun toJson(writer: JsonWriter, value: com.garsavex.sdk.internal.ConfigurationResponse.Mrz?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.beginObject()
      writer.name("timeoutMs")
      writer.value(value.timeoutMs)
      writer.endObject()
    }
  }
}
