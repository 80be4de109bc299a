package com.garsavex.sdk.internal

/** Any JSON value (object, array, string, number, boolean), kept as Moshi reads it. */
data class StructuredValue(val value: Any?)

/** Any JSON value, like StructuredValue. */
data class ExtendedValue(val value: Any?)
