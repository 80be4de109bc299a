/*
 * Payload-free event named nfc_disabled_exit_clicked, one shared object instance.
 */
package com.garsavex.sdk.internal

internal object NfcDisabledExitClicked : BaseEvent("nfc_disabled_exit_clicked")
