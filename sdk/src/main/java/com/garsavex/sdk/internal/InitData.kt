/*
 * Optional startup values, a callback string and a preselected document, both null by default.
 */
package com.garsavex.sdk.internal

internal data class InitData(
    val callback: String? = null,
    val preselectedDocument: Document? = null
)
