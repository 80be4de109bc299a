/*
 * Builds the "waiting_room_ready_shown" event around a Payload holding one optional delay. The
 * @Json annotation maps that delay to the "delay" key, and the event's equality and hash depend
 * only on the payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal class WaitingRoomReadyShown internal constructor(
  override val payload: Payload
) : BaseEvent("waiting_room_ready_shown") {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WaitingRoomReadyShown) return false

    // Two events are equal exactly when their payloads hold the same delay, including both null.
    if (payload != other.payload) return false

    return true
  }

  override fun hashCode(): Int {
    return payload.hashCode()
  }

  override fun toString(): String {
    return "WaitingRoomReadyShown(payload=$payload)"
  }

  companion object {

    /**
     * A null delay is kept as null, not replaced by a default.
     */
    fun create(
      delay: Long?
    ) = WaitingRoomReadyShown(Payload(
      delay = delay
    ))
  }

  class Payload(
    @Json(name = "delay") val delay: Long?
  ): EventPayload {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payload) return false

      if (delay != other.delay) return false

      return true
    }

    override fun hashCode(): Int {
      // A null delay hashes to 0, so equal payloads always get equal hashes.
      return delay?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Payload(delay=$delay)"
    }

  }
}
