/*
 * A singleton event with no payload, for the allow-access click on the NFC-disabled screen.
 */
package com.garsavex.sdk.internal

internal object NfcDisabledAllowAccessClicked : BaseEvent("nfc_disabled_allow_access_clicked")
