/*
 * Event that passes "barcode_accepted" to BaseEvent; toString prints the optional payload.
 */
package com.garsavex.sdk.internal

internal data class BarcodeAcceptedEvent(
  override val payload: AnalyticsPayload? = null
) : BaseEvent("barcode_accepted") {
  override fun toString(): String = "BarcodeAccepted(payload=$payload)"
}
