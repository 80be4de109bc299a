/*
 * Moshi adapter that maps each DecisionStatus constant to a lowercase JSON string and back. A JSON
 * null becomes a Kotlin null and the reverse, in both directions. An unknown string fails the
 * read.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import com.garsavex.sdk.internal.WaitingDecisionContinueClicked.DecisionStatus

internal class DecisionStatusJsonAdapter : NamedJsonAdapter<DecisionStatus>(
    "KotshiJsonAdapter(WaitingDecisionContinueClicked.Status)"
) {

    /**
     * The order here sets the indices that fromJson matches: timeout 0, error 1, approved 2,
     * declined 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(TIMEOUT, ERROR, APPROVED, DECLINED)

    override fun toJson(writer: JsonWriter, value: DecisionStatus?) {
        when (value) {
            null -> writer.nullValue()
            DecisionStatus.TIMEOUT -> writer.value(TIMEOUT)
            DecisionStatus.ERROR -> writer.value(ERROR)
            DecisionStatus.APPROVED -> writer.value(APPROVED)
            DecisionStatus.DECLINED -> writer.value(DECLINED)
        }
    }

    override fun fromJson(reader: JsonReader): DecisionStatus? {
        // The null token is checked first because selectString expects a string token.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // selectString returns -1 for an unlisted string without consuming it. The nextString
            // call in the error message then reads that value so it can be reported.
            when (reader.selectString(options)) {
                0 -> DecisionStatus.TIMEOUT
                1 -> DecisionStatus.ERROR
                2 -> DecisionStatus.APPROVED
                3 -> DecisionStatus.DECLINED
                else -> throw JsonDataException("Expected one of [$TIMEOUT, $ERROR, $APPROVED, $DECLINED] but was ${reader.nextString()} at path ${reader.path}")
            }
        }
    }

    private companion object {
        private const val TIMEOUT = "timeout"
        private const val ERROR = "error"
        private const val APPROVED = "approved"
        private const val DECLINED = "declined"
    }
}
