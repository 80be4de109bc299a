/*
 * Permission result with exactly two values, GRANTED and DENIED.
 */
package com.garsavex.sdk.internal

enum class PermissionState {
    GRANTED,
    DENIED
}
