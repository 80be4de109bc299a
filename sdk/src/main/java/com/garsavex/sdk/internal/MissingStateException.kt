package com.garsavex.sdk.internal

/** A screen was reached without the state it needs. */
internal class MissingStateException(message: String) : IllegalStateException(message)
