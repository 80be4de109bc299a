/*
 * Two-way choice between underlined and plain text.
 */
package com.garsavex.sdk.internal

enum class TextUnderlineStyle {
    UNDERLINE, NONE
}
