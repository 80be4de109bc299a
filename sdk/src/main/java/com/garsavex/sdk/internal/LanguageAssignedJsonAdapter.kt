/*
 * Converts LanguageAssignedEvent to and from a JSON object holding a fixed name and a nested
 * payload, delegating the payload to Moshi's adapter for LanguagePayload. Reading ignores unknown
 * keys and the name's content, and requires a non-null payload, otherwise it throws
 * JsonDataException. Writing emits the name before the payload.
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
internal class LanguageAssignedJsonAdapter(moshi: Moshi) : NamedJsonAdapter<LanguageAssignedEvent>("KotshiJsonAdapter(LanguageAssigned)") {

  private val payloadAdapter: JsonAdapter<LanguageAssignedEvent.LanguagePayload> = moshi.adapter(LanguageAssignedEvent.LanguagePayload::class.java)
  private val options = JsonReader.Options.of("payload", "name")


  override fun fromJson(reader: JsonReader): LanguageAssignedEvent? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()

    var payload: LanguageAssignedEvent.LanguagePayload? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the delegate returns null, payload stays null and the check after the loop fails.
        0 -> payload = payloadAdapter.fromJson(reader)
        // The event name is fixed, so its value is read and dropped
        1 -> reader.nextString()
        -1 -> {
          // Both the unknown key and its value are consumed so the loop advances to the next name.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()

    var errorBuilder: StringBuilder? = null
    if (payload == null) {
        errorBuilder = errorBuilder.appendNullableError("payload")
    }

    errorBuilder?.let { throw  JsonDataException(it.append(" (at path ${reader.path})").toString()) }

    return com.garsavex.sdk.internal.LanguageAssignedEvent(
    payload = payload!!)
  }

  override fun toJson(writer: JsonWriter, value: LanguageAssignedEvent?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("name")
    // Written as a constant regardless of the value, mirroring how fromJson reads and drops it.
    writer.value("language_assigned")
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

}
