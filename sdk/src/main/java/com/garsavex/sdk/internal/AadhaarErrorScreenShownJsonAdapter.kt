/*
 * Converts the AadhaarErrorScreenShown singleton to and from JSON. Reading accepts JSON null or
 * any object and returns the singleton for an object; writing emits an object carrying only a
 * fixed name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class AadhaarErrorScreenShownJsonAdapter : NamedJsonAdapter<AadhaarErrorScreenShown>("KotshiJsonAdapter(AadhaarErrorScreenShown)") {
    override fun fromJson(reader: JsonReader): AadhaarErrorScreenShown? {
      when (reader.peek()) {
        JsonReader.Token.NULL -> return reader.nextNull() as AadhaarErrorScreenShown?
        JsonReader.Token.BEGIN_OBJECT -> {
          // The object's fields are skipped without being read, so its contents are never checked.
          reader.skipValue()
          return AadhaarErrorScreenShown
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
      }
    }

    override fun toJson(writer: JsonWriter, value: AadhaarErrorScreenShown?) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()
        writer.name("name").value("aadhaar_error_screen_shown")
        writer.endObject()
    }
}
