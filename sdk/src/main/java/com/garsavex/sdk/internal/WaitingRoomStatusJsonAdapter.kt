/*
 * Converts the waiting-room status enum to and from JSON strings with Moshi's reader and writer.
 * On reading, a JSON null gives null and a string is matched by its index in a fixed option table,
 * so the names there must stay in the same order as the when branches. On writing, each constant
 * is written back under the same name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

internal class WaitingRoomStatusJsonAdapter : NamedJsonAdapter<WaitingRoomNetworkModel.Status>("KotshiJsonAdapter(WaitingRoomNetworkModel.Status)") {
  private val options: JsonReader.Options = JsonReader.Options.of("queued", "ready", "unknown")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): WaitingRoomNetworkModel.Status? {
    if (reader.peek() == JsonReader.Token.NULL) {
      return reader.nextNull<WaitingRoomNetworkModel.Status>()
    }
    when (reader!!.selectString(options)) {
      0 -> {
        return WaitingRoomNetworkModel.Status.queued
      }
      1 -> {
        return WaitingRoomNetworkModel.Status.ready
      }
      2 -> {
        return WaitingRoomNetworkModel.Status.unknown
      }
      else -> {
        // selectString does not consume a value that matches no option, so it is skipped here to
        // keep the reader in step, then read as unknown rather than failing.
        reader!!.skipValue()
        return WaitingRoomNetworkModel.Status.unknown
      }
    }
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: WaitingRoomNetworkModel.Status?) {
    if (value == null) {
      writer!!.nullValue()
      return
    }
    when (value!!) {
      WaitingRoomNetworkModel.Status.queued -> writer!!.value("queued")
      WaitingRoomNetworkModel.Status.ready -> writer!!.value("ready")
      WaitingRoomNetworkModel.Status.unknown -> writer!!.value("unknown")
    }
  }
}
