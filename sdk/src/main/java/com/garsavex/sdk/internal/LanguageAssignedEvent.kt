package com.garsavex.sdk.internal

data class LanguageAssignedEvent(
    override val payload: LanguagePayload
) : BarcodeAnalyticsEvent("language_assigned") {
    companion object {
        /**
         * Both preselection fields default to null when omitted and are passed through unchanged
         * into the payload.
         */
        fun create(
            language: String,
            preselected: Boolean? = null,
            preselectedType: PreselectedType? = null
        ): LanguageAssignedEvent {
            return LanguageAssignedEvent(LanguagePayload(language, preselected, preselectedType))
        }
    }

    /**
     * Each constant is serialized under its JsonKeyName value. Renaming a constant leaves the sent
     * value unchanged, but editing an annotation changes it.
     */
    enum class PreselectedType {
        @JsonKeyName("integration")
        INTEGRATION,

        @JsonKeyName("browser")
        BROWSER,

        @JsonKeyName("user")
        USER,

        @JsonKeyName("query-params")
        QUERY_PARAMS,

        @JsonKeyName("sdk")
        SDK
    }

    data class LanguagePayload(
        @JsonKeyName("language")
        val language: String,
        @JsonKeyName("preselected")
        val preselected: Boolean?,
        @JsonKeyName("preselected_type")
        val preselectedType: PreselectedType?
    ) : SessionMarker {
        override fun toString(): String =
            "Payload(language=$language, preselected=$preselected, preselectedType=$preselectedType)"
    }

    override fun toString(): String = "LanguageAssigned(payload=$payload)"
}
