package com.garsavex.sdk.internal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.provider.Settings

/**
 * The device's NFC as the flow sees it: presence, permission, on/off, the settings screen, and
 * reader mode for the chip scan.
 */
internal class NfcClient private constructor(
    private val activity: Activity,
    private val featureFlags: FeatureFlags,
) {
    fun hasPermission(): Boolean = activity.hasPermission(Manifest.permission.NFC)

    /** The device has an NFC adapter we may use. */
    fun isAvailable(): Boolean = activity.getNfcAdapter() != null

    fun isNfcSupported(): Boolean = activity.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC)

    fun isNfcEnabled(): Boolean = activity.getNfcAdapter()?.isEnabled == true

    /** The session asks for the chip scan and the device can do it. */
    fun isScanEnabled(): Boolean = featureFlags.isNfcEnabled && isAvailable()

    /** Opens the system's NFC settings so the user can switch NFC on. */
    fun start(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
    }

    /** Every tag the reader finds goes to onTag, on a binder thread. */
    fun enableReaderMode(onTag: (Tag) -> Unit) {
        activity.getNfcAdapter()?.enableReaderMode(
            activity,
            { tag -> onTag(tag) },
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    fun disableReaderMode() {
        activity.getNfcAdapter()?.disableReaderMode(activity)
    }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun create(activity: Activity, featureFlags: FeatureFlags, analytics: Analytics): NfcClient =
            NfcClient(activity, featureFlags)
    }
}
