/*
 * Serializes PassportSignatureFeedbackContinueClicked, a singleton, as an object holding only its
 * name, and deserializes any JSON object back to that one instance.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class PassportSignatureFeedbackContinueClickedJsonAdapter : NamedJsonAdapter<PassportSignatureFeedbackContinueClicked>("KotshiJsonAdapter(PassportSignatureFeedbackContinueClicked)") {

    override fun fromJson(reader: JsonReader): PassportSignatureFeedbackContinueClicked? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        reader.skipValue()
        return PassportSignatureFeedbackContinueClicked
    }

    override fun toJson(writer: JsonWriter, value: PassportSignatureFeedbackContinueClicked?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        // Reading ignores this name, so the round trip works only because fromJson accepts any
        // object; an object with a different name would also decode to this event.
        writer.name("name")
        writer.value("passport_signature_feedback_continue_clicked")
        writer.endObject()
    }
}
