/*
 * Maps the singleton IntroScreenStartButtonClicked to and from JSON. Reading accepts null or any
 * object, and writing emits only a constant name field.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class IntroScreenStartButtonClickedAdapter() : 
    NamedJsonAdapter<IntroScreenStartButtonClicked>("KotshiJsonAdapter(IntroScreenStartButtonClicked)") {
    
    

    // Any token other than null or an object start throws JsonDataException with the reader path.
    public override fun fromJson(reader: JsonReader): IntroScreenStartButtonClicked? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull<IntroScreenStartButtonClicked>()
        JsonReader.Token.BEGIN_OBJECT -> {
            // The object's contents, including any name field, are skipped without checks, so
            // every non-null object yields the same singleton.
            reader.skipValue()
            IntroScreenStartButtonClicked
        }
        else -> throw JsonDataException("Expected BEGIN_OBJECT but was " + reader.peek() + " at path " + reader.getPath())
    }

    public override fun toJson(writer: JsonWriter, value: IntroScreenStartButtonClicked?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("name").value("intro_screen_start_button_clicked")

            writer.endObject()
        }
    }

}
