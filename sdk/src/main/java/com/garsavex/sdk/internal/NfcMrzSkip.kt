/*
 * Defines the analytics event named "nfc_mrz_skip".
 */
package com.garsavex.sdk.internal

internal object NfcMrzSkip : BaseEvent("nfc_mrz_skip")
