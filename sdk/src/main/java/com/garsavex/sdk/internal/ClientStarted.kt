/*
 * Defines the "client_started" analytics event, whose payload records how the session was
 * integrated plus an optional SDK version, screen size and web version. Moshi writes each field
 * and enum value under the name in its @Json annotation.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class ClientStartedEvent(override val payload: Payload) : BaseEvent("client_started") {
    // Enum constants serialize by their @Json names rather than constant names, so IFRAME_EMBEDDED
    // is written as "iframe-embedded" and REACTNATIVE as "reactnative".
    enum class ImplementationType {
        @Json(name = "iframe")
        IFRAME,

        @Json(name = "iframe-embedded")
        IFRAME_EMBEDDED,

        @Json(name = "redirect")
        REDIRECT,

        @Json(name = "sdk")
        SDK,

        @Json(name = "reactnative")
        REACTNATIVE,

        @Json(name = "flutter")
        FLUTTER
    }

    @Suppress("PROVIDED_RUNTIME_TOO_LOW")
    data class Payload(
        /**
         * The implementation type this session was started with
         */
        @Json(name = "implementationType")
        val implementationType: ImplementationType,

        /**
         * The SDK version
         */
        @Json(name = "sdkVersion")
        val sdkVersion: String?,

        /**
         * The size of the screen
         */
        @Json(name = "screenSize")
        val screenSize: String?,

        @Json(name = "webVersion")
        val webVersion: String?
    ) : EventPayload

    // Only the implementation type is required; for example, create(ImplementationType.SDK) builds
    // a payload whose sdkVersion, screenSize and webVersion are all null.
    companion object Factory {
        fun create(
            implementationType: ImplementationType,
            sdkVersion: String? = null,
            screenSize: String? = null,
            webVersion: String? = null
        ) = ClientStartedEvent(Payload(implementationType, sdkVersion, screenSize, webVersion))
    }
}
