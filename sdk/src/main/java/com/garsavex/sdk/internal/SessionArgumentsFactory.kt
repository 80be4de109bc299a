package com.garsavex.sdk.internal

import android.net.Uri
import com.garsavex.Configuration
import java.util.UUID

internal object SessionArgumentsFactory {
    private const val API_VERSION = "2"

    /**
     * Splits a session URL such as `http://127.0.0.1:PORT/v/TOKEN`: the session token is its last path
     * segment, the base URL is its scheme, host and port with a closing slash (`http://127.0.0.1:PORT/`).
     */
    fun create(sessionUrl: String, configuration: Configuration): SessionArguments {
        val uri = Uri.parse(sessionUrl)
        return SessionArguments(
            sdkInvokeId = UUID.randomUUID().toString(),
            baseUrl = uri.buildUpon().path("/").query(null).fragment(null).build().toString(),
            sessionToken = uri.lastPathSegment ?: throw IllegalArgumentException("No session token in $sessionUrl"),
            encryption = Encryption.create(),
            branding = InternalBranding(configuration.branding),
            customIntroScreen = configuration.customIntroScreen,
            apiVersion = API_VERSION,
            locale = configuration.locale,
            vendorData = configuration.vendorData,
        )
    }
}
