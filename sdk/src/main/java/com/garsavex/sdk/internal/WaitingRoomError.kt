/*
 * Defines a waiting-room error event whose payload holds an optional error string and numeric
 * status, both named explicitly for JSON.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class WaitingRoomError(override val payload: Payload) : BaseEvent("waiting_room_error") {

  data class Payload(
    @Json(name = "error")
    val error: String?,
    @Json(name = "status")
    val status: Long?
  ) : EventPayload

  companion object Factory {
    /**
     * Wraps the two values in a Payload, and nulls pass through.
     */
    fun create(
      error: String?,
      status: Long?
    ): WaitingRoomError = WaitingRoomError(Payload(
      error = error,
      status = status
    ))
  }
}
