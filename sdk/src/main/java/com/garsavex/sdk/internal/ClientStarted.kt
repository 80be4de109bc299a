package com.garsavex.sdk.internal

internal data class ClientStarted(override val payload: Payload) : BaseEvent("client_started") {
    /**
     * Each constant carries a fixed lower-case name, e.g. IFRAME_EMBEDDED is "iframe-embedded", so
     * renaming a constant leaves that name as it is.
     */
    enum class ImplementationType {
        @mn(name = "iframe")
        IFRAME,

        @mn(name = "iframe-embedded")
        IFRAME_EMBEDDED,

        @mn(name = "redirect")
        REDIRECT,

        @mn(name = "sdk")
        SDK,

        @mn(name = "reactnative")
        REACTNATIVE,

        @mn(name = "flutter")
        FLUTTER
    }

    @Suppress("PROVIDED_RUNTIME_TOO_LOW")
    data class Payload(
        /**
         * The implementation type this session was started with
         */
        @mn(name = "implementationType")
        val implementationType: ImplementationType,

        /**
         * The SDK version
         */
        @mn(name = "sdkVersion")
        val sdkVersion: String?,

        /**
         * The size of the screen
         */
        @mn(name = "screenSize")
        val screenSize: String?,

        @mn(name = "webVersion")
        val webVersion: String?
    ) : EventPayload

    /**
     * Only implementationType is required; every other field defaults to null.
     */
    companion object Factory {
        fun create(
            implementationType: ImplementationType,
            sdkVersion: String? = null,
            screenSize: String? = null,
            webVersion: String? = null
        ) = ClientStarted(Payload(implementationType, sdkVersion, screenSize, webVersion))
    }
}
