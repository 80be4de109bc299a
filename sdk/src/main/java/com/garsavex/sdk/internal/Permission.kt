package com.garsavex.sdk.internal

import android.Manifest

/**
 * The runtime permissions the flow asks for.
 */
internal enum class Permission(private val manifestName: String) {
    Camera(Manifest.permission.CAMERA),
    Microphone(Manifest.permission.RECORD_AUDIO),
    Nfc(Manifest.permission.NFC);

    fun manifestName() = manifestName

    companion object {
        fun fromManifestName(name: String): Permission? = entries.firstOrNull { it.manifestName == name }
    }
}

/** Whether the user granted [permission]. */
internal data class PermissionResult(val permission: Permission, val granted: Boolean)
