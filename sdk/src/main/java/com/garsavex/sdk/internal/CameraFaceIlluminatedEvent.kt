/*
 * Singleton event that passes "camera_face_illuminated" to BaseEvent and carries no data.
 */
package com.garsavex.sdk.internal

internal object CameraFaceIlluminatedEvent : BaseEvent("camera_face_illuminated")
