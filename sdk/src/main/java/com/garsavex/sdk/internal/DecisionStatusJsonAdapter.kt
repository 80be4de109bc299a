package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.WaitingDecisionContinueClicked.DecisionStatus

class DecisionStatusJsonAdapter : NamedJsonAdapter<DecisionStatus>(
    "KotshiJsonAdapter(WaitingDecisionContinueClicked.Status)"
) {

    private val options: JsonReader.Options =
            JsonReader.Options.of(TIMEOUT, ERROR, APPROVED, DECLINED)

    override fun toJson(writer: JsonWriter, value: DecisionStatus?) {
        when (value) {
            null -> writer.j()
            DecisionStatus.TIMEOUT -> writer.b(TIMEOUT)
            DecisionStatus.ERROR -> writer.b(ERROR)
            DecisionStatus.APPROVED -> writer.b(APPROVED)
            DecisionStatus.DECLINED -> writer.b(DECLINED)
        }
    }

    override fun fromJson(reader: JsonReader): DecisionStatus? {
        // A JSON null is consumed and maps to a null status, not an error.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // The returned index follows the order of names in options (0 timeout, 1 error, 2
            // approved, 3 declined), so both lists must change together; any other string throws
            // JsonDataException.
            when (reader.b(options)) {
                0 -> DecisionStatus.TIMEOUT
                1 -> DecisionStatus.ERROR
                2 -> DecisionStatus.APPROVED
                3 -> DecisionStatus.DECLINED
                else -> throw JsonDataException("Expected one of [$TIMEOUT, $ERROR, $APPROVED, $DECLINED] but was ${reader.n()} at path ${reader.f()}")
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
