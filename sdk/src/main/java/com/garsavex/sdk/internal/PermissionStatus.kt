package com.garsavex.sdk.internal

/** Whether the camera and the microphone are granted now (PermissionChecker). */
internal interface PermissionStatus {
    val isMicrophonePermitted: Boolean
    val isCameraPermitted: Boolean
}
