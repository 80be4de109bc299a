/*
 * Converts VerificationSession to and from a JSON object of id, status, document and
 * verificationRejectionCategory, each through an adapter obtained from the given Moshi. No field
 * is required: absent keys stay null, unknown keys are skipped, and the session is built from
 * whatever was found. Writing emits all four names in the same order as the options table.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class VerificationSessionJsonAdapter(moshi: Moshi) : NamedJsonAdapter<VerificationSession>("KotshiJsonAdapter(VerificationSession)") {
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val statusAdapter: JsonAdapter<VerificationStatus> = moshi.adapter(VerificationStatus::class.java)
    private val documentAdapter: JsonAdapter<Document> = moshi.adapter(Document::class.java)
    private val verificationRejectionCategoryAdapter: JsonAdapter<VerificationRejectionCategory> = moshi.adapter(VerificationRejectionCategory::class.java)
    // The order here fixes the indices 0 to 3 that the when branches below use.
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "document", "verificationRejectionCategory")

    override fun fromJson(reader: JsonReader): VerificationSession? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var id: String? = null
        var status: VerificationStatus? = null
        var document: Document? = null
        var verificationRejectionCategory: VerificationRejectionCategory? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                1 -> status = statusAdapter.fromJson(reader)
                2 -> document = documentAdapter.fromJson(reader)
                3 -> verificationRejectionCategory = verificationRejectionCategoryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // selectName does not consume an unmatched name, so it has to be skipped
                    // before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // status can be null here. UploadPresenter.onDecision turns a missing status on the first
        // session into VerificationStatus.unknown.
        return VerificationSession(id = id, status = status, document = document, verificationRejectionCategory = verificationRejectionCategory)
    }

    override fun toJson(writer: JsonWriter, value: VerificationSession?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.name("verificationRejectionCategory")
        verificationRejectionCategoryAdapter.toJson(writer, value.verificationRejectionCategory)
        writer.endObject()
    }
}
