/*
 * Maps the data-less event IntroScreenPolicyClicked to and from JSON. Reading accepts only null or
 * an object, skips its contents and returns the single instance. Writing emits an object with just
 * the event name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class IntroScreenPolicyClickedJsonAdapter :
    NamedJsonAdapter<IntroScreenPolicyClicked>("KotshiJsonAdapter(IntroScreenPolicyClicked)") {
  override fun fromJson(reader: JsonReader): IntroScreenPolicyClicked? =
      when(reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      IntroScreenPolicyClicked
    }
    else -> {
      throw JsonDataException("""Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}""")
    }
  }

  override fun toJson(writer: JsonWriter, value: IntroScreenPolicyClicked?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    // fromJson ignores this field, so any object decodes to this event.
    writer.name("name").value("intro_screen_policy_clicked")
    writer.endObject()
  }
}
