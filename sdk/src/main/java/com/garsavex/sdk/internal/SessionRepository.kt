package com.garsavex.sdk.internal

import javax.inject.Inject

/** The verification session as the server holds it. */
internal interface SessionRepository {
    /** Reads the session of [sessionToken] again from the server. */
    suspend fun refreshSession(sessionToken: String)
}

/** Reads the session again through the session's API client (its token is that client's). */
internal class SessionRefresher @Inject constructor(
    private val api: VerificationApi,
) : SessionRepository {
    override suspend fun refreshSession(sessionToken: String) {
        when (val result = api.getSessionV2()) {
            is ApiResult.SuccessResult -> log.debug("Session refreshed: ${result.value.sessions?.map { it.status }}")
            else -> log.warn("Session refresh failed: $result")
        }
    }

    companion object {
        private val log = Logger("SessionRepository")
    }
}
