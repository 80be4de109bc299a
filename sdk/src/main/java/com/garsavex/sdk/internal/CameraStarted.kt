/*
 * Analytics event "camera_started": one shared instance, payload null.
 */
package com.garsavex.sdk.internal

internal object CameraStarted : BaseEvent("camera_started")
