/*
 * Converts IntroScreenShown.Payload to and from JSON, where all three fields are optional. The two
 * country fields are read as strings, and the preselected document goes to the Moshi adapter for
 * DocumentType. There is no error collection here: an absent or null key leaves its field null,
 * and unknown keys are skipped. The object is then built from whatever was found.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class IntroScreenShownPayloadJsonAdapter(moshi: Moshi) :
    NamedJsonAdapter<IntroScreenShown.Payload>("KotshiJsonAdapter(IntroScreenShown.Payload)") {
    private val documentTypeAdapter: JsonAdapter<DocumentType> =
      moshi.adapter<DocumentType>(DocumentType::class.java)

    // selectName returns 0, 1 and 2 for geoip_country, preselected_country and
    // preselected_document, in that order.
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("geoip_country", "preselected_country", "preselected_document")

    override fun fromJson(reader: JsonReader): IntroScreenShown.Payload? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()

        var geoipCountry: String? = null
        var preselectedCountry: String? = null
        var preselectedDocument: DocumentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(fieldOptions)) {
            0 -> {
              if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
              } else {
                geoipCountry = reader.nextString()
              }
            }
            1 -> {
              if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
              } else {
                preselectedCountry = reader.nextString()
              }
            }
            2 -> {
              // A JSON null here is not skipped but passed to documentTypeAdapter, so its handling
              // depends on that adapter.
              preselectedDocument = documentTypeAdapter.fromJson(reader)
            }
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()


        // Example: {"geoip_country":"DE","extra":1} gives Payload("DE", null, null).
        return IntroScreenShown.Payload(
          geoipCountry,
          preselectedCountry,
          preselectedDocument
        )
    }

    override fun toJson(writer: JsonWriter, value: IntroScreenShown.Payload?) {
        if (value == null) {
          writer.nullValue()
          return
        }

        writer.beginObject()
        // Every key is written even when its value is null; whether the nulls appear in the output
        // depends on the writer's serializeNulls setting.
        writer.name("geoip_country")
        writer.value(value.geoipCountry)
        writer.name("preselected_country")
        writer.value(value.preselectedCountry)
        writer.name("preselected_document")
        documentTypeAdapter.toJson(writer, value.preselectedDocument)
        writer.endObject()
    }
}
