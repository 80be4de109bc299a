/*
 * Three severity levels in a fixed order, each carrying a lowercase string value.
 */
package com.garsavex.sdk.internal

internal enum class Severity2(val value: String) {

  SEVERITY_LOW("low"),

  SEVERITY_MEDIUM("medium"),

  SEVERITY_HIGH("high")
}
