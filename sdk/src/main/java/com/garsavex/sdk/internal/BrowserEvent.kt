package com.garsavex.sdk.internal

/** The session response (GET /api/v2/sessions): the user's verification sessions, the intro texts and the session's feature flags. */
internal data class BrowserEvent(
    val sessions: List<VerificationSession>? = null,
    val config: Config = Config(),
    val featureFlags: Map<String, String>? = null,
) {
    data class Config(val intros: List<TranslatedString>? = null)
}
