/*
 * Converts DocumentAndFaceScreenShown events to and from a JSON object with a "payload" object and
 * a "name" string. The payload is handed to a Moshi adapter obtained once in the constructor. On
 * input the name is read and discarded; on output the fixed event name is always written. The
 * event type is therefore fixed by which adapter runs, not by the JSON.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceScreenShownAdapter(moshi: Moshi) :
        NamedJsonAdapter<DocumentAndFaceScreenShown>("KotshiJsonAdapter(DocumentAndFaceScreenShown)") {
    // Looked up from the Moshi instance at construction, so payload parsing follows whatever
    // adapter is registered for Payload.
    private val payloadAdapter: JsonAdapter<DocumentAndFaceScreenShown.Payload> =
            moshi.adapter(DocumentAndFaceScreenShown.Payload::class.java)
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "name")

    override fun fromJson(reader: JsonReader): DocumentAndFaceScreenShown? {
        if(reader.peek() == JsonReader.Token.NULL) { return reader.nextNull() as DocumentAndFaceScreenShown? }
        var SB_Payload: StringBuilder? = null
        var payload: DocumentAndFaceScreenShown.Payload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(this@DocumentAndFaceScreenShownAdapter.options)) {
                0 -> payload = this@DocumentAndFaceScreenShownAdapter.payloadAdapter.fromJson(reader)
                // The name value is consumed only to advance the reader and is never compared, so
                // any string is accepted.
                1 -> reader.nextString()
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Payload is required; an object without it fails only after the whole object has been
        // read.
        if(payload == null) SB_Payload = JsonErrors.appendNullableError(SB_Payload, "payload")
        if(SB_Payload != null) throw JsonDataException("$SB_Payload (at path ${reader.path})")
        return DocumentAndFaceScreenShown(if(payload != null) payload else throw NullPointerException())
    }

    override fun toJson(writer: JsonWriter, value: DocumentAndFaceScreenShown?) {
        if(value == null) { writer.nullValue(); return }
        writer.beginObject()
        // Name is written before payload, so the output key order is name, then payload, whatever
        // the input order was.
        writer.name("name").value("document_and_face_screen_shown")
        writer.name("payload")
        this@DocumentAndFaceScreenShownAdapter.payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
