/*
 * Maps the data-free PassportFeedbackContinue singleton to and from JSON. Decoding accepts null or
 * any object and ignores the object's contents. Encoding writes an object whose only field is its
 * name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportFeedbackContinueAdapter() :
    NamedJsonAdapter<PassportFeedbackContinue>("KotshiJsonAdapter(PassportFeedbackContinue)")
    {
  override fun fromJson(reader: JsonReader): PassportFeedbackContinue? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      // A value that is not an object, for example 42, gives a JsonDataException that includes the
      // token type and the path.
      throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
    }
    // The object carries no data, so its content is skipped
    reader.skipValue()
    return PassportFeedbackContinue
  }

  override fun toJson(writer: JsonWriter, value: PassportFeedbackContinue?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // The output is {"name":"passport_feedback_continue"}, and it reads back as the same
    // singleton.
    writer.name("name").value("passport_feedback_continue")
    writer.endObject()
  }
}
