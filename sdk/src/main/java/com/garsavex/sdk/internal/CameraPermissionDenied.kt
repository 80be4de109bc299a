/*
 * Analytics event "camera_permission_denied": one shared instance, payload null.
 */
package com.garsavex.sdk.internal

internal object CameraPermissionDenied : BaseEvent("camera_permission_denied")
