/*
 * Defines the "language_assigned" analytics event. Its payload records the chosen language and,
 * optionally, whether and how it was preselected. The Moshi @Json annotations fix the serialized
 * key names and enum values.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class LanguageAssignedEvent(
    override val payload: LanguagePayload
) : BarcodeAnalyticsEvent("language_assigned") {
    companion object {
        /**
         * The preselection fields default to null; for example, create("en") gives a payload with
         * both preselected and preselectedType null.
         */
        fun create(
            language: String,
            preselected: Boolean? = null,
            preselectedType: PreselectedType? = null
        ): LanguageAssignedEvent {
            return LanguageAssignedEvent(LanguagePayload(language, preselected, preselectedType))
        }
    }

    // Serialized values follow the @Json names, so QUERY_PARAMS is written as "query-params".
    enum class PreselectedType {
        @Json(name = "integration")
        INTEGRATION,

        @Json(name = "browser")
        BROWSER,

        @Json(name = "user")
        USER,

        @Json(name = "query-params")
        QUERY_PARAMS,

        @Json(name = "sdk")
        SDK
    }

    data class LanguagePayload(
        @Json(name = "language")
        val language: String,
        @Json(name = "preselected")
        val preselected: Boolean?,
        @Json(name = "preselected_type")
        val preselectedType: PreselectedType?
    ) : EventPayload {
        override fun toString(): String =
            "Payload(language=$language, preselected=$preselected, preselectedType=$preselectedType)"
    }

    override fun toString(): String = "LanguageAssigned(payload=$payload)"
}
