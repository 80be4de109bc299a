/*
 * Maps the NFC download timing payload to and from a JSON object with the keys time_elapsed and
 * time_since_step_start, both read as longs. Neither key is required: a missing or null value
 * stays null, and the payload is built without any error check. Writing emits both keys each time,
 * even when a value is null.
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
internal class NfcDataDownloadedPayloadJsonAdapter : NamedJsonAdapter<NfcDataDownloaded.NfcDataDownloadedPayload>("KotshiJsonAdapter(NfcDataDownloaded.Payload)") {

  // Maps the two JSON keys to the indexes 0 and 1 used by the when below.
  private val options = JsonReader.Options.of("time_elapsed", "time_since_step_start")


  override fun fromJson(reader: JsonReader): NfcDataDownloaded.NfcDataDownloadedPayload? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }

    reader.beginObject()

    var timeElapsed: Long? = null
    var timeSinceStepStart: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is consumed and the loop continues, so the field keeps its null.
        0 -> timeElapsed = if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
          continue
        } else {
          // nextLong accepts a number or numeric string that fits in a Long, and throws for
          // anything else.
          reader.nextLong()
        }
        1 -> timeSinceStepStart = if (reader.peek() == JsonReader.Token.NULL) {
          reader.skipValue()
          continue
        } else {
          reader.nextLong()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()

    return com.garsavex.sdk.internal.NfcDataDownloaded.NfcDataDownloadedPayload(
    timeElapsed = timeElapsed,
    timeSinceStepStart = timeSinceStepStart)
  }

  override fun toJson(writer: JsonWriter, value: NfcDataDownloaded.NfcDataDownloadedPayload?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("time_elapsed")
    // A null Long is written as JSON null, so the key still appears in the output.
    writer.value(value.timeElapsed)
    writer.name("time_since_step_start")
    writer.value(value.timeSinceStepStart)
    writer.endObject()
  }

}
