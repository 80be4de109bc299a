package com.garsavex.sdk.internal

/** Asks the server for the verification's flows and answers with the authentication it needs. */
internal interface FlowRequester {
    class FlowRequestArgs(val sessionId: String)

    suspend fun requestFlow(args: FlowRequester.FlowRequestArgs): AuthMethod
}

/** A /flows group's kind, by its name; names the SDK doesn't know give UNKNOWN. */
internal enum class GroupType(val groupName: String) {
    TWO_FACTOR_AUTH("two_factor_auth"),
    UNKNOWN("");

    companion object {
        fun fromName(name: String): GroupType = values().find { it.groupName == name } ?: UNKNOWN
    }
}
