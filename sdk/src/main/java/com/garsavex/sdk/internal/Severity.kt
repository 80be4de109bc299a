/*
 * Three failure severities, declared in order from CRASH to WARNING.
 */
package com.garsavex.sdk.internal

internal enum class Severity {
    CRASH,
    ERROR,
    WARNING,
}
