/*
 * Builds the "passport_signature_screen_shown" analytics event, whose payload holds an optional
 * signature method that Moshi writes as a fixed lower-case name.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class PassportSignatureScreenShown(override val payload: Payload) : BaseEvent("passport_signature_screen_shown") {

    // The Json names, not the constant names, set the serialized values "manual" and "camera", so
    // renaming a constant leaves them as they are.
    enum class SignatureMethod {
        @Json(name = "manual")
        MANUAL,
        @Json(name = "camera")
        CAMERA
    }

    /**
     * type is nullable and defaults to null when no signature method is given.
     */
    @Suppress("PROVIDED_RUNTIME_TOO_LOW")
    data class Payload(
        @Json(name = "type")
        val type: SignatureMethod?,
    ) : EventPayload

    companion object Factory {
        fun create(
            type: SignatureMethod? = null
        ) = PassportSignatureScreenShown(Payload(type))
    }
}
