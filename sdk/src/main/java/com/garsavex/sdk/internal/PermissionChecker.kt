/*
 * Answers camera and microphone permission queries by asking PermissionsRequester on every
 * property read, so no result is cached.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

internal class PermissionChecker @Inject constructor(
    private val permissions: PermissionsRequester
) : PermissionStatus {
    override val isMicrophonePermitted: Boolean get() = permissions.isGranted(Permission.Microphone)
    override val isCameraPermitted: Boolean get() = permissions.isGranted(Permission.Camera)

}
