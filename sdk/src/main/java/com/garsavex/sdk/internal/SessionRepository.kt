package com.garsavex.sdk.internal

/** The verification session as the server holds it. */
internal interface SessionRepository {
    /** Reads the session of [sessionToken] again from the server. */
    suspend fun refreshSession(sessionToken: String)
}
