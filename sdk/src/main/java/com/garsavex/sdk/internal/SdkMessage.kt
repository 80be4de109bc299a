package com.garsavex.sdk.internal
import com.squareup.moshi.*

/**
 * Event carrying a message from the SDK.
 */
data class SdkMessage(override val payload: Payload) : BaseEvent("sdk_message") {

    data class Payload(@Json(name = "message") val message: String) : EventPayload

    companion object {
        /**
         * Wraps the text in a Payload so callers pass only the message.
         */
        fun create(message: String) = SdkMessage(Payload(message))
    }
}
