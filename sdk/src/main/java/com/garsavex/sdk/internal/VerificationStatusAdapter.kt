package com.garsavex.sdk.internal

import java.io.IOException

@Suppress("unused")
internal class VerificationStatusAdapter : JsonAdapterBase<VerificationStatus>("KotshiJsonAdapter(VerificationStatus)") {
    /**
     * Names must stay in the same order as the indices in fromJson's when. Inserting a name shifts
     * every later index to a different status.
     */
    private val statusOptions = JsonReader.Options.of(
        "created",
        "started",
        "submitted",
        "preprocessed",
        "verification_tool_checks_dispatched",
        "resubmission_requested",
        "approved",
        "declined",
        "abandoned",
        "expired",
        "review",
        "completed",
        "unknown"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VerificationStatus? {
        // A JSON null is handled here, before any status name is matched.
        if (reader.o() === JsonReader.Token.NULL) {
            return reader.m() as VerificationStatus?
        }
        // Any string not in statusOptions falls to else and yields unknown instead of failing, so
        // statuses that are not listed here still parse.
        return when (reader.b(statusOptions)) {
            0 -> VerificationStatus.created
            1 -> VerificationStatus.started
            2 -> VerificationStatus.submitted
            3 -> VerificationStatus.preprocessed
            4 -> VerificationStatus.verification_tool_checks_dispatched
            5 -> VerificationStatus.resubmission_requested
            6 -> VerificationStatus.approved
            7 -> VerificationStatus.declined
            8 -> VerificationStatus.abandoned
            9 -> VerificationStatus.expired
            10 -> VerificationStatus.review
            11 -> VerificationStatus.completed
            12 -> VerificationStatus.unknown
            else -> {
                reader.s()
                VerificationStatus.unknown
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VerificationStatus?) {
        // Each status is written with exactly the name listed in statusOptions, so what is written
        // reads back to the same value.
        when (value) {
            null -> writer.j()
            VerificationStatus.created -> writer.b("created")
            VerificationStatus.started -> writer.b("started")
            VerificationStatus.submitted -> writer.b("submitted")
            VerificationStatus.preprocessed -> writer.b("preprocessed")
            VerificationStatus.verification_tool_checks_dispatched -> writer.b("verification_tool_checks_dispatched")
            VerificationStatus.resubmission_requested -> writer.b("resubmission_requested")
            VerificationStatus.approved -> writer.b("approved")
            VerificationStatus.declined -> writer.b("declined")
            VerificationStatus.abandoned -> writer.b("abandoned")
            VerificationStatus.expired -> writer.b("expired")
            VerificationStatus.review -> writer.b("review")
            VerificationStatus.completed -> writer.b("completed")
            VerificationStatus.unknown -> writer.b("unknown")
        }
    }
}
