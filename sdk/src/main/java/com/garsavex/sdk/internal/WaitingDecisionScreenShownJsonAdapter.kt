/*
 * Handles the WaitingDecisionScreenShown singleton: writing emits only the fixed event name, and
 * reading returns the same instance for any object.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingDecisionScreenShownJsonAdapter : NamedJsonAdapter<WaitingDecisionScreenShown>("KotshiJsonAdapter(WaitingDecisionScreenShown)") {

    override fun fromJson(reader: JsonReader): WaitingDecisionScreenShown? {
        // Anything other than null or an object, for example a string or array, throws
        // JsonDataException naming the token and path.
        return when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull<WaitingDecisionScreenShown>()
            JsonReader.Token.BEGIN_OBJECT -> {
                reader.skipValue()
                WaitingDecisionScreenShown
            }
            else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.path)
        }
    }

    override fun toJson(writer: JsonWriter, value: WaitingDecisionScreenShown?) {
        if (value == null)
            writer.nullValue()
        else {
            writer.beginObject().name("name").value("waiting_decision_screen_shown")
            writer.endObject()
        }
    }
}
