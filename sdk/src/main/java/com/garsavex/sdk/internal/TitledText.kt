/*
 * Holds a title and a text as read-only CharSequence properties.
 */
package com.garsavex.sdk.internal

internal class TitledText(
    val title: CharSequence,
    val text: CharSequence
)
