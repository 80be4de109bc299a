/*
 * Two failure kinds, each carrying its lowercase string form in reason.
 */
package com.garsavex.sdk.internal

internal enum class FailureReason constructor(val reason: String) {
    TIMEOUT("timeout"),
    ERROR("error");
}
