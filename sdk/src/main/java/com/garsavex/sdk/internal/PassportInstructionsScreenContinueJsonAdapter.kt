/*
 * Round-trips the PassportInstructionsScreenContinue singleton. toJson emits
 * {"name":"passport_instructions_screen_continue"}, and fromJson maps any object back to it.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportInstructionsScreenContinueJsonAdapter : NamedJsonAdapter<PassportInstructionsScreenContinue>("KotshiJsonAdapter(PassportInstructionsScreenContinue)") {
  // Only the token type matters on read: an object is skipped whole and returns the singleton,
  // null returns null, and anything else throws.
  override fun fromJson(reader: JsonReader): PassportInstructionsScreenContinue? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> { reader.skipValue(); PassportInstructionsScreenContinue }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
  }

  // A null value is written as a JSON null rather than as an object.
  override fun toJson(writer: JsonWriter, value: PassportInstructionsScreenContinue?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("passport_instructions_screen_continue")
    writer.endObject()
  }


}
