/*
 * Converts the NFC section of a configuration response between JSON and ConfigurationResponse.Nfc
 * with Moshi's streaming reader and writer. Reading matches each key against a fixed name table by
 * index and stores the value in a local. For each primitive field it also raises a matching flag.
 * After the object is closed, every field that was absent or null is gathered into one
 * JsonDataException rather than failing at the first. The country list is handled by a Moshi list
 * adapter built once at construction, and writing emits all nine properties in table order.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConfigurationNfcJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ConfigurationResponse.Nfc>
("KotshiJsonAdapter(ConfigurationResponse.Nfc)") {
  // Created once from the injected Moshi instance and reused by both fromJson and toJson for
  // supportedCountries.
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))

  // The position of each name here is the index that selectName returns to the when in fromJson,
  // so reordering or inserting a name shifts every branch and both must change together.
  private val options: JsonReader.Options = JsonReader.Options.of(
      "scanRetryCount", "scanTimeoutMs", "chunkSizeMin", "chunkSizeMax", "chunkSizeDefault",
      "supportedCountries", "connectTimeMinThresholdMs", "reminderTimeThresholdMs",
      "connectionLostDelayMs" )

  override fun fromJson(reader: JsonReader): ConfigurationResponse.Nfc? {
    // A JSON null in place of the whole object gives a null result instead of an error.
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull()
    }
    reader.beginObject()
    // A primitive's default of 0 cannot tell "absent" from "sent as 0", so each flag stays 0 until
    // a non-null value is read. For example, {"scanRetryCount":0} sets scanRetryCountSet to 1 and
    // passes the check, while omitting the key leaves it at 0 and is reported.
    var scanRetryCountSet: Int = 0
    var scanTimeoutMsSet: Int = 0
    var chunkSizeMinSet: Int = 0
    var chunkSizeMaxSet: Int = 0
    var chunkSizeDefaultSet: Int = 0
    var connectTimeMinThresholdMsSet: Int = 0
    var reminderTimeThresholdMsSet: Int = 0
    var connectionLostDelayMsSet: Int = 0
    var scanRetryCount: Int = 0
    var scanTimeoutMs: Long = 0L
    var chunkSizeMin: Int = 0
    var chunkSizeMax: Int = 0
    var chunkSizeDefault: Int = 0
    // The list needs no flag because null already means unset.
    var supportedCountries: List<String>? = null
    var connectTimeMinThresholdMs: Long = 0L
    var reminderTimeThresholdMs: Long = 0L
    var connectionLostDelayMs: Long = 0L
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is skipped and leaves the flag at 0, so it is reported exactly like a
          // missing key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // nextInt throws JsonDataException if the value cannot be read as an exact int, so a
            // fractional or oversized number fails here.
            scanRetryCount = reader.nextInt()
            scanRetryCountSet = 1
          }
        }
        1 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            // Millisecond durations are read as Long, while counts and chunk sizes are Int.
            scanTimeoutMs = reader.nextLong()
            scanTimeoutMsSet = 1
          }
        }
        2 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            chunkSizeMin = reader.nextInt()
            chunkSizeMinSet = 1
          }
        }
        3 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            chunkSizeMax = reader.nextInt()
            chunkSizeMaxSet = 1
          }
        }
        4 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            chunkSizeDefault = reader.nextInt()
            chunkSizeDefaultSet = 1
          }
        }
        5 -> {
          // There is no null check in this branch: whatever the list adapter returns is stored,
          // and a null result is caught by the check below.
          supportedCountries = stringListAdapter.fromJson(reader)
        }
        6 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            connectTimeMinThresholdMs = reader.nextLong()
            connectTimeMinThresholdMsSet = 1
          }
        }
        7 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            reminderTimeThresholdMs = reader.nextLong()
            reminderTimeThresholdMsSet = 1
          }
        }
        8 -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            connectionLostDelayMs = reader.nextLong()
            connectionLostDelayMsSet = 1
          }
        }
        -1 -> {
          // Keys outside the table are skipped together with their values, so extra fields in the
          // response do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    // The whole object is consumed before validation, so the error lists every missing field.
    reader.endObject()
    // Collects the names of all required properties that were not read
    var exception: StringBuilder? = null
    if (scanRetryCountSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "scanRetryCount")
    }
    if (scanTimeoutMsSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "scanTimeoutMs")
    }
    if (chunkSizeMinSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "chunkSizeMin")
    }
    if (chunkSizeMaxSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "chunkSizeMax")
    }
    if (chunkSizeDefaultSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "chunkSizeDefault")
    }
    // For example, if only chunkSizeMax and supportedCountries are absent, both names end up in
    // one message.
    if (supportedCountries == null) {
      exception = JsonErrors.appendNullableError(exception, "supportedCountries")
    }
    if (connectTimeMinThresholdMsSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "connectTimeMinThresholdMs")
    }
    if (reminderTimeThresholdMsSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "reminderTimeThresholdMs")
    }
    if (connectionLostDelayMsSet == 0) {
      exception = JsonErrors.appendNullableError(exception, "connectionLostDelayMs")
    }
    if (exception != null) {
      // The message ends with the reader's current path in parentheses, to locate the faulty
      // object within the larger document.
      val sb: StringBuilder = exception.append(""" (at path """)
      .append(reader.path)
      val suffix: String = """)"""
      val s: String = sb.append(suffix).toString()
      throw JsonDataException(s)
    }
    // The !! cannot fail here, because a null list was already rejected above.
    return ConfigurationResponse.Nfc (scanRetryCount, scanTimeoutMs, chunkSizeMin, chunkSizeMax
        , chunkSizeDefault, supportedCountries!!, connectTimeMinThresholdMs,
        reminderTimeThresholdMs, connectionLostDelayMs)
  }

  override fun toJson(writer: JsonWriter, value: ConfigurationResponse.Nfc?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    writer.beginObject()
    writer.name("scanRetryCount")
    writer.value(value.scanRetryCount)
    writer.name("scanTimeoutMs")
    writer.value(value.scanTimeoutMs)
    writer.name("chunkSizeMin")
    writer.value(value.chunkSizeMin)
    writer.name("chunkSizeMax")
    writer.value(value.chunkSizeMax)
    writer.name("chunkSizeDefault")
    writer.value(value.chunkSizeDefault)
    writer.name("supportedCountries")
    // Going through the same list adapter keeps element encoding consistent with reading.
    stringListAdapter.toJson(writer, value.supportedCountries)
    writer.name("connectTimeMinThresholdMs")
    writer.value(value.connectTimeMinThresholdMs)
    writer.name("reminderTimeThresholdMs")
    writer.value(value.reminderTimeThresholdMs)
    writer.name("connectionLostDelayMs")
    writer.value(value.connectionLostDelayMs)
    writer.endObject()
  }
}
