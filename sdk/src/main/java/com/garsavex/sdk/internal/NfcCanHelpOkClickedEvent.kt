package com.garsavex.sdk.internal

/**
 * analytics event, emitted when user clicks ok on the NFC CAN help
 */
object NfcCanHelpOkClickedEvent : BarcodeAnalyticsEvent("nfc_can_help_ok_clicked")
