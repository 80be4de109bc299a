package com.garsavex.sdk.internal

/**
 * A Marker value holding one nullable URL string.
 */
internal data class WebViewState(val url: String?) : Marker
