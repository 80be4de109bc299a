/*
 * Maps the camera-permission-denied singleton to and from JSON. Reading accepts any object, skips
 * its whole content without checking the name key, and returns the singleton. A JSON null gives
 * null, and any other token throws. Writing emits an object holding only the name tag.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

// Kotshi JsonAdapter for CameraPermissionDenied
@Suppress("UncheckedCast", "ReplaceArrayOfWithLiteral", "UnnecessaryOptInAnnotation")
@OptIn(ExperimentalStdlibApi::class)
internal class CameraPermissionDeniedJsonAdapter : NamedJsonAdapter<CameraPermissionDenied>("KotshiJsonAdapter(CameraPermissionDenied)") {
  @Suppress("DuplicatedCode")
  override fun fromJson(reader: JsonReader): CameraPermissionDenied? = when (reader.peek()) {
    JsonReader.Token.NULL -> reader.nextNull()
    JsonReader.Token.BEGIN_OBJECT -> {
      reader.skipValue()
      CameraPermissionDenied
    }
    else -> throw JsonDataException("Expected BEGIN_OBJECT but was ${reader.peek()} at path ${reader.path}")
  }

  @Suppress("DuplicatedCode")
  override fun toJson(writer: JsonWriter, value: CameraPermissionDenied?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("name").value("camera_permission_denied")
    writer.endObject()
  }
}
