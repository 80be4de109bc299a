/*
 * Holds a document type string and a country value that may be null.
 */
package com.garsavex.sdk.internal

internal data class DocumentRequestPayload(
  val type: String,
  val country: String?,
)
