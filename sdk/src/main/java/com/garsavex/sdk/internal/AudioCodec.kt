/*
 * Names one audio codec; AudioCodecJsonAdapter reads and writes it as JSON.
 */
package com.garsavex.sdk.internal

data class AudioCodec(val name: String)
