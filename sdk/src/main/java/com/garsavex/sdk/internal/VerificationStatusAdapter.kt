/*
 * Converts VerificationStatus to and from its JSON string form for Moshi. Reading matches the next
 * string against a fixed option list and maps the index of the match to a constant. Writing emits
 * the same strings, so any value written by toJson reads back as itself. JSON null maps to Kotlin
 * null in both directions, and any string outside the list reads as unknown.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import java.io.IOException

@Suppress("unused")
internal class VerificationStatusAdapter : NamedJsonAdapter<VerificationStatus>("KotshiJsonAdapter(VerificationStatus)") {
    /**
     * Position matters here: selectString returns the index in this list, so the branches in
     * fromJson must follow the same order, for example "approved" is index 6.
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
        if (reader.peek() === JsonReader.Token.NULL) {
            return reader.nextNull() as VerificationStatus?
        }
        // selectString consumes the string only on a match; otherwise it returns -1 and the else
        // branch skips the value, so "pending" reads as unknown instead of failing.
        return when (reader.selectString(statusOptions)) {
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
                reader.skipValue()
                VerificationStatus.unknown
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VerificationStatus?) {
        // Each string here matches its entry in statusOptions, so for example declined writes
        // "declined", which reads back as index 7.
        when (value) {
            null -> writer.nullValue()
            VerificationStatus.created -> writer.value("created")
            VerificationStatus.started -> writer.value("started")
            VerificationStatus.submitted -> writer.value("submitted")
            VerificationStatus.preprocessed -> writer.value("preprocessed")
            VerificationStatus.verification_tool_checks_dispatched -> writer.value("verification_tool_checks_dispatched")
            VerificationStatus.resubmission_requested -> writer.value("resubmission_requested")
            VerificationStatus.approved -> writer.value("approved")
            VerificationStatus.declined -> writer.value("declined")
            VerificationStatus.abandoned -> writer.value("abandoned")
            VerificationStatus.expired -> writer.value("expired")
            VerificationStatus.review -> writer.value("review")
            VerificationStatus.completed -> writer.value("completed")
            VerificationStatus.unknown -> writer.value("unknown")
        }
    }
}
