/*
 * Holds a country's code, name and list of document strings.
 */
package com.garsavex.sdk.internal

internal data class CountryData(
    val code: String,
    val name: String,
    val documents: List<String>
)
