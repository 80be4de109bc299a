package com.garsavex.sdk.internal

/** The parameters an audio stream source is built from. */
internal typealias StreamSourceParameters = AudioSettings

/**
 * Both the parameters and the result may be null, so callers must handle getting no source.
 */
internal interface ComponentFactory {
  fun create(parameters: StreamSourceParameters?): StreamSource?
}
