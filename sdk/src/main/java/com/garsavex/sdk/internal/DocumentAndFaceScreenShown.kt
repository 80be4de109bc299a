/*
 * Defines the analytics event "document_and_face_screen_shown", whose payload holds an optional
 * capture mode that Moshi writes under the key "type". Equality, hashing and toString of both the
 * event and its payload compare only the mode, so two events with the same mode, or both with
 * none, are equal.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class DocumentAndFaceScreenShown(override val payload: Payload) :
    BaseEvent("document_and_face_screen_shown") {

    companion object Factory {
        /**
         * With no argument the mode is null, and the payload then hashes to 0.
         */
        fun create(type: CaptureMode? = null) = DocumentAndFaceScreenShown(Payload(type))
    }

    // Each constant is serialized as the lowercase string in its @Json annotation rather than its
    // Kotlin name.
    enum class CaptureMode {
        @Json(name = "manual") MANUAL,
        @Json(name = "camera") CAMERA,
    }

    class Payload(
        @Json(name = "type") val type: CaptureMode?
    ) : EventPayload {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Payload(type=$type)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentAndFaceScreenShown) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    override fun toString(): String {
        return "DocumentAndFaceScreenShown(payload=$payload)"
    }
}
