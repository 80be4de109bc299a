package com.garsavex.sdk.internal

/**
 * Both the parameters and the result may be null, so callers must handle getting no source.
 */
internal interface ComponentFactory {
  fun create(parameters: StreamSourceParameters?): StreamSource?
}
