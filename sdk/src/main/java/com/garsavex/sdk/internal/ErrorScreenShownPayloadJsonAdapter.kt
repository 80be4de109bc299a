/*
 * Converts ErrorScreenShownPayload to and from a JSON object with two required string fields,
 * "severity" and "error". Reading fills both in a single pass over the keys, treats an explicit
 * JSON null like an absent key and skips unknown keys. Every missing field is collected into one
 * error message before anything is thrown. Writing emits both keys in that order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ErrorScreenShownPayloadJsonAdapter :
    NamedJsonAdapter<ErrorScreenShownPayload>("KotshiJsonAdapter(ErrorScreenShownPayload)") {
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("severity", "error")

    override fun fromJson(reader: JsonReader): ErrorScreenShownPayload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        var error: StringBuilder? = null

        var _severity: String? = null
        var _error: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(fieldOptions)) {
            0 -> {
              // A null value is consumed and leaves the field unset, so {"severity": null} fails
              // the same way as a missing key.
              if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
              } else {
                _severity = reader.nextString()
              }
            }
            1 -> {
              if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
              } else {
                _error = reader.nextString()
              }
            }
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()

        // Both fields are checked before throwing, so {} yields one exception that names severity
        // and error together.
        if (_severity == null) {
          error = error.appendNullableError("severity")
        }
        if (_error == null) {
          error = error.appendNullableError("error")
        }

        if (error != null) throw JsonDataException(error.append(" (at path ").append(reader.path).append(')').toString())

        return ErrorScreenShownPayload(
          _severity!!,
          _error!!
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorScreenShownPayload?) {
        if (value == null) {
          writer.nullValue()
          return
        }

        writer.beginObject()
        writer.name("severity")
        writer.value(value.severity)
        writer.name("error")
        writer.value(value.error)
        writer.endObject()
    }
}
