/*
 * Converts UploadResponse.Image to and from a JSON object, with one field adapter per property
 * taken from the given Moshi. Reading matches each key against a fixed options table and hands its
 * value to that field's adapter. Any other key is skipped, and then the single required field, id,
 * is checked. Writing puts a type tag in front of the six fields so the result can be read back
 * through the UploadResponse adapter.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class UploadResponseImageJsonAdapter(moshi: Moshi) : NamedJsonAdapter<UploadResponse.Image>("KotshiJsonAdapter(UploadResponse.Image)") {
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val metadataAdapter: JsonAdapter<ImageMetadata> = moshi.adapter(ImageMetadata::class.java)
    private val mrzAdapter: JsonAdapter<Mrz> = moshi.adapter(Mrz::class.java)
    private val detectedDocumentAdapter: JsonAdapter<UploadResponse.Image.DetectedDocument> = moshi.adapter(UploadResponse.Image.DetectedDocument::class.java)
    private val specimenAdapter: JsonAdapter<UploadResponse.Image.Specimen> = moshi.adapter(UploadResponse.Image.Specimen::class.java)
    private val failedReasonDetailsAdapter: JsonAdapter<List<UploadResponse.Image.FailedReasonDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, UploadResponse.Image.FailedReasonDetails::class.java))
    // The position of each name here is the index selectName returns, so the when branches below
    // must keep the same order. A new field needs its name appended and a branch with the matching
    // number.
    private val options: JsonReader.Options = JsonReader.Options.of("id", "metadata", "mrz", "detectedDocument", "specimen", "failedReasonDetails")

    override fun fromJson(reader: JsonReader): UploadResponse.Image? {
        // A JSON null reads as a null Image rather than as an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var id: String? = null
        var metadata: ImageMetadata? = null
        var mrz: Mrz? = null
        var detectedDocument: UploadResponse.Image.DetectedDocument? = null
        var specimen: UploadResponse.Image.Specimen? = null
        var failedReasonDetails: List<UploadResponse.Image.FailedReasonDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> metadata = metadataAdapter.fromJson(reader)
                2 -> mrz = mrzAdapter.fromJson(reader)
                3 -> detectedDocument = detectedDocumentAdapter.fromJson(reader)
                4 -> specimen = specimenAdapter.fromJson(reader)
                5 -> failedReasonDetails = failedReasonDetailsAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value. This is also where the "baseUploadResponse" tag
                    // lands when UploadResponseJsonAdapter delegates here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errors: StringBuilder? = null
        // Only id is required. When it is absent, or its adapter reads it as null, the failure is
        // thrown with the reader's path appended. The other five fields may stay null.
        if (id == null) errors = errors.appendNullableError("id")
        if (errors != null) throw JsonDataException(errors.append(" (at path ").append(reader.path).append(')').toString())
        val result = UploadResponse.Image(id = id!!, metadata = metadata, mrz = mrz, detectedDocument = detectedDocument, specimen = specimen, failedReasonDetails = failedReasonDetails)
        return result
    }

    override fun toJson(writer: JsonWriter, value: UploadResponse.Image?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Written first so that UploadResponseJsonAdapter's peek meets the tag at once and picks
        // this adapter when the object is read back as an UploadResponse.
        writer.name("baseUploadResponse").value("imageUploadResponse")
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("mrz")
        mrzAdapter.toJson(writer, value.mrz)
        writer.name("detectedDocument")
        detectedDocumentAdapter.toJson(writer, value.detectedDocument)
        writer.name("specimen")
        specimenAdapter.toJson(writer, value.specimen)
        writer.name("failedReasonDetails")
        failedReasonDetailsAdapter.toJson(writer, value.failedReasonDetails)
        writer.endObject()
    }
}
