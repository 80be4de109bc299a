package com.garsavex.sdk.internal

/** The name the capture presenters use for [PictureCapturer]. */
internal typealias CaptureController = PictureCapturer
