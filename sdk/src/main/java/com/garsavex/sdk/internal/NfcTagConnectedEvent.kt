/*
 * Defines the nfc_tag_connected event, whose payload carries two optional durations and is built
 * through the companion factory.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class NfcTagConnectedEvent(
  override val payload: Payload
) : BaseEvent("nfc_tag_connected") {
  /**
   * Both durations are nullable and are serialized under the snake_case keys time_elapsed and
   * time_since_step_start.
   */
  data class Payload(
    @param:Json(name="time_elapsed") val timeElapsed: Long?,
    @param:Json(name="time_since_step_start") val timeSinceStepStart: Long?
  ) : EventPayload
  companion object {
    /**
     * Either argument may be null; both pass unchanged into a new Payload.
     */
    internal fun create(timeElapsed: Long?, timeSinceStepStart: Long?)
      = NfcTagConnectedEvent(NfcTagConnectedEvent.Payload(timeElapsed = timeElapsed, timeSinceStepStart = timeSinceStepStart))
  }

  // Prints the prefix NfcTagConnected and shows only the payload.
  override fun toString(): String = "NfcTagConnected(payload=$payload)"
}
