package com.garsavex.sdk.internal

internal data class Document(val country: String? = null, val type: String? = null)
