/*
 * Analytics event named waiting_room_ready_timeout_retry carrying an optional delay serialized as
 * delay; create wraps that delay in its payload.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class WaitingRoomReadyTimeoutRetry(override val payload: Payload) :  BarcodeAnalyticsEvent(
  name = "waiting_room_ready_timeout_retry") {
  data class Payload(@Json(name = "delay") val delay: Long?) :
    EventPayload

  companion object {
    fun create(delay: Long?) =
      WaitingRoomReadyTimeoutRetry(Payload(delay))
  }
}
