/*
 * Converts a client-started payload between JSON and its Kotlin form with Moshi, reading keys in
 * any order and skipping unknown ones. The implementation type goes through a delegate adapter
 * taken from the Moshi instance, while the three version and size fields are read as plain
 * strings. Only implementationType is required: reading throws JsonDataException when it ends up
 * null, and the optional fields stay null when they are absent or null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class ClientStartedPayloadJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ClientStartedEvent.Payload>("KotshiJsonAdapter(ClientStarted.Payload)") {
  private val implementationTypeAdapter: JsonAdapter<ClientStartedEvent.ImplementationType> = moshi.adapter(ClientStartedEvent.ImplementationType::class.java)
  /**
   * Positions in this list are the indexes selectName returns in fromJson, so reordering the names
   * means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("implementationType", "sdkVersion", "screenSize", "webVersion")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ClientStartedEvent.Payload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    var nullableImplementationTypeResult: ClientStartedEvent.ImplementationType? = null
    var nullableSdkVersionResult: String? = null
    var nullableScreenSizeResult: String? = null
    var nullableWebVersionResult: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nullableImplementationTypeResult = implementationTypeAdapter.fromJson(reader)
        // An explicit null is skipped and keeps any earlier value, so
        // {"sdkVersion":"1","sdkVersion":null} still yields "1".
        1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableSdkVersionResult = reader.nextString()
        2 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableScreenSizeResult = reader.nextString()
        3 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else nullableWebVersionResult = reader.nextString()
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var missingPropertyBuilder: StringBuilder? = null
          // Covers both a missing key and a delegate that returned null for it.
          if (nullableImplementationTypeResult == null) {
    missingPropertyBuilder = missingPropertyBuilder.appendNullableError("implementationType")
      }
      if (missingPropertyBuilder != null) {
        throw JsonDataException(missingPropertyBuilder.append(" (at path ").append(reader.getPath()).append(')').toString())
      }
    // implementationType cannot be null here, since the check above throws otherwise.
    return ClientStartedEvent.Payload(
      implementationType = nullableImplementationTypeResult!!,
      sdkVersion = nullableSdkVersionResult,
      screenSize = nullableScreenSizeResult,
      webVersion = nullableWebVersionResult
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: ClientStartedEvent.Payload?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("implementationType")
    implementationTypeAdapter.toJson(writer, value.implementationType)
    writer.name("sdkVersion")
    writer.value(value.sdkVersion)
    writer.name("screenSize")
    writer.value(value.screenSize)
    writer.name("webVersion")
    writer.value(value.webVersion)
    writer.endObject()
  }
}
