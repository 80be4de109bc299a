// Stand-in for Kotshi's runtime (se.ansman.kotshi, not served here): its NamedJsonAdapter and the
// appendNullableError helper (KotshiUtils) that the SDK's generated JSON adapters call.
package com.garsavex.sdk.internal

import com.squareup.moshi.JsonAdapter

/** A JsonAdapter whose toString() is the name it was given, like Kotshi's. */
abstract class NamedJsonAdapter<T>(private val name: String) : JsonAdapter<T>() {
    override fun toString(): String = name
}

/** Starts or extends "The following properties were null: a, b (JSON name c)". */
fun StringBuilder?.appendNullableError(propertyName: String, jsonName: String = propertyName): StringBuilder {
    val builder = this?.append(", ") ?: StringBuilder("The following properties were null: ")
    builder.append(propertyName)
    if (jsonName != propertyName) builder.append(" (JSON name ").append(jsonName).append(')')
    return builder
}

object JsonErrors {
    @JvmStatic
    fun appendNullableError(builder: StringBuilder?, propertyName: String, jsonName: String = propertyName): StringBuilder =
        builder.appendNullableError(propertyName, jsonName)
}
