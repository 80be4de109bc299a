/*
 * Analytics event named consent_screen_shown. Its payload carries three optional strings, and the
 * @Json annotations give the names Moshi uses for them. The payload and the event both spell out
 * value equality by hand. Two events are equal when their payloads match field by field, and an
 * event's hash is its payload's hash. Factory.create lets every field default to null.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class ConsentScreenShownEvent(
    override val payload: Payload
) : BaseEvent("consent_screen_shown") {
    class Payload(
        @param:Json(name = "feature")
        val feature: String?,

        @param:Json(name = "geoip_country")
        val geoipCountry: String?,

        @param:Json(name = "geoip_state")
        val geoipState: String?
    ) : EventPayload {
        override fun toString(): String {
            return "Payload(feature=$feature, geoipCountry=$geoipCountry, geoipState=$geoipState)"
        }

        /**
         * Kotlin's != on nullable fields is a null-safe equals, so two null fields count as
         * matching.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (feature != other.feature) return false
            if (geoipCountry != other.geoipCountry) return false
            if (geoipState != other.geoipState) return false

            return true
        }

        /**
         * A null field hashes to 0, and each step multiplies by 31. With feature "a" and the
         * others null, the result goes 97, then 3007, then 93217.
         */
        override fun hashCode(): Int {
            var result = feature?.hashCode() ?: 0
            result = 31 * result + (geoipCountry?.hashCode() ?: 0)
            result = 31 * result + (geoipState?.hashCode() ?: 0)
            return result
        }
    }

    companion object Factory {
        fun create(
            feature: String? = null,
            geoipCountry: String? = null,
            geoipState: String? = null
        ): ConsentScreenShownEvent {
            return ConsentScreenShownEvent(
                Payload(feature = feature, geoipCountry = geoipCountry, geoipState = geoipState)
            )
        }
    }

    override fun toString(): String {
        return "ConsentScreenShown(payload=$payload)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentScreenShownEvent) return false

        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }
}
