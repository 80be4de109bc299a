/*
 * Converts the PoaScreenShown.Type enum to and from the JSON strings manual and camera. Reading
 * matches the string against a fixed option list and throws JsonDataException for any other value.
 * Writing maps each constant back to its string, and null maps to JSON null in both directions.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

@Suppress(
 "UNCHECKED_CAST",
 "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
 "MemberVisibilityCanBePrivate",
 "DeprecatedCallableAddReplaceWith",
 "RedundantVisibilityModifier",
 "CanBeVal",
 "RemoveRedundantQualifierName",
 "ClassName",
 "REDUNDANT_PROJECTION",
 "VARIABLE_WITH_REDUNDANT_INITIALIZER",
)
internal class PoaScreenShownTypeJsonAdapter : NamedJsonAdapter<PoaScreenShown.Type>("KotshiJsonAdapter(PoaScreenShown.Type)") {

  private val options = JsonReader.Options.of("manual", "camera")


  override fun fromJson(reader: JsonReader): PoaScreenShown.Type? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    // selectString consumes the string only when it matches. On a miss it leaves the string
    // unread, so nextString below can quote it in the error.
    return when (reader.selectString(options)) {
      0 -> com.garsavex.sdk.internal.PoaScreenShown.Type.MANUAL
      1 -> com.garsavex.sdk.internal.PoaScreenShown.Type.CAMERA
      else -> {
        throw JsonDataException ("Expected one of [manual, camera] but was ${reader.nextString()} at path ${reader.path}")
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: PoaScreenShown.Type?) {
    when (value) {
      null -> writer.nullValue()
      com.garsavex.sdk.internal.PoaScreenShown.Type.MANUAL -> writer.value("manual")
      com.garsavex.sdk.internal.PoaScreenShown.Type.CAMERA -> writer.value("camera")
    }
  }

}
