/*
 * Reads and writes the token-only response as JSON with Moshi's streaming reader and writer,
 * matching property names against a prebuilt options table.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class BrowserIdResponseJsonAdapter : NamedJsonAdapter<BrowserIdResponse>("KotshiJsonAdapter(BrowserIdResponse)") {
  private val options = JsonReader.Options.of(
      "token"
  )

  override fun fromJson(reader: JsonReader): BrowserIdResponse? {
    if (reader.peek() == JsonReader.Token.NULL) {
        return reader.nextNull<BrowserIdResponse>()
    }

    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
          // A JSON null token is skipped rather than read, so a null token and a missing token
          // both leave token null; unknown names fall to -1 and are skipped.
          0 -> if (reader.peek() == JsonReader.Token.NULL) {
              reader.skipValue()
          } else {
              token = reader.nextString()
          }
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()

    val result = BrowserIdResponse(
      token = token
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: BrowserIdResponse?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()

      writer.name("token")
      writer.value(value.token)
    writer.endObject()
  }
}
