package com.garsavex.sdk.internal

/** The name the proof-of-address capture uses for [CameraConfig], the capture camera's settings. */
internal typealias PhotoConfig = CameraConfig
