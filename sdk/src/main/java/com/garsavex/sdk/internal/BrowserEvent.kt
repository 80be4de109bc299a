package com.garsavex.sdk.internal

/** The session response (GET /api/v2/sessions): the user's verification sessions and the intro texts. */
internal data class BrowserEvent(val sessions: List<VerificationSession>? = null, val config: Config = Config()) {
    data class Config(val intros: List<TranslatedString>? = null)
}
