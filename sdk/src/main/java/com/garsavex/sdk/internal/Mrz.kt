/*
 * Pairs MRZ text values with per-field confidence scores and exposes a score only when both it and
 * its matching text are present. Each getter reads the score through the nullable chain and
 * returns null at the first missing link. It then returns null again if the matching text is null
 * or blank, so a score never appears without text. The value and confidence trees mirror each
 * other: person carries the date of birth, and document carries the number and expiry. Their
 * toString overrides print short names without the outer class prefix.
 */
package com.garsavex.sdk.internal

data class Mrz(val values: MrzValues?, val confidence: MrzConfidence?) {

    /**
     * Example: a number confidence of 0.93 with a number value of "  " gives null, because blank
     * text counts as absent.
     */
    val documentNumberConfidence: Double?
        get() {
            val confidenceNumber = this.confidence?.document?.number ?: return null
            if (this.values?.document?.number.isNullOrBlank()) return null
            return confidenceNumber
        }

    val dateOfBirthConfidence: Double?
        get() {
            val confidenceDateOfBirth = this.confidence?.person?.dateOfBirth ?: return null
            if (this.values?.person?.dateOfBirth.isNullOrBlank()) return null
            return confidenceDateOfBirth
        }

    /**
     * Returns the document expiry confidence, gated on the expiry date being non-blank.
     */
    val dateOfBirthExpiryConfidence: Double?
        get() {
            val confidenceExpiresAt = this.confidence?.document?.expiresAt ?: return null
            if (this.values?.document?.expiresAt.isNullOrBlank()) return null
            return confidenceExpiresAt
        }

    data class MrzValues(val person: MrzValuesPerson?, val document: MrzValuesDocument?) {
        override fun toString(): String = "Values(person=$person, document=$document)"

        data class MrzValuesPerson(val dateOfBirth: String?) {
            override fun toString(): String = "Person(dateOfBirth=$dateOfBirth)"
        }

        data class MrzValuesDocument(val number: String?, val expiresAt: String?) {
            override fun toString(): String = "Document(number=$number, expiresAt=$expiresAt)"
        }
    }

    data class MrzConfidence(val person: MrzConfidencePerson?, val document: MrzConfidenceDocument?) {
        override fun toString(): String = "Confidence(person=$person, document=$document)"

        data class MrzConfidencePerson(val dateOfBirth: Double?) {
            override fun toString(): String = "Person(dateOfBirth=$dateOfBirth)"
        }

        data class MrzConfidenceDocument(val number: Double?, val expiresAt: Double?) {
            override fun toString(): String = "Document(number=$number, expiresAt=$expiresAt)"
        }
    }
}
