package com.garsavex.sdk.internal

/**
 * Holds the settings for one video recording; audio settings are optional.
 */
internal data class VideoConfiguration(val context: MetadataContext, val fileName: String, val targetResolution: VideoResolution, val maxFileSize: Long, val video: VideoParameters, val audio: AudioSettings?)
