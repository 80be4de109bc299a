/*
 * Singleton event built on BaseEvent with the name video_started.
 */
package com.garsavex.sdk.internal

internal object VideoStartedEvent : BaseEvent(name = "video_started")
