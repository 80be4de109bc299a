/*
 * Activity and Context helpers that check a runtime permission through ContextCompat and, for NFC,
 * return the system's default adapter only when the NFC permission is granted.
 */
package com.garsavex.sdk.internal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import androidx.core.content.ContextCompat

private val nfcLogger = Logger.create(NfcSessionScreen::class.java.simpleName)

internal fun Activity.getNfcAdapter(): NfcAdapter? = findDefaultNfcAdapter()

/**
 * Returns null either when the NFC permission is not granted or when the system returns no
 * NfcManager.
 */
private fun Activity.findDefaultNfcAdapter(): NfcAdapter? =
    if (isPermissionGranted(Manifest.permission.NFC)) {
        (getSystemService(Context.NFC_SERVICE) as NfcManager?)?.defaultAdapter
    } else null

internal fun Context.hasPermission(permission: String): Boolean =
    isPermissionGranted(permission)

private fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
