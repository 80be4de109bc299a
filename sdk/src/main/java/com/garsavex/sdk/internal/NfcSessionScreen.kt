package com.garsavex.sdk.internal

/**
 * Tag of the NFC session's log lines.
 */
internal class NfcSessionScreen
