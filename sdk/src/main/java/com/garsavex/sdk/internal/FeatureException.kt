/*
 * A BaseException subtype that carries only a message and no cause.
 */
package com.garsavex.sdk.internal

internal class FeatureException(message: String) : BaseException(message)
