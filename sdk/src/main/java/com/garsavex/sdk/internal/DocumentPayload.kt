/*
 * Carries a document's serial number; as a data class, two payloads are equal when that string is.
 */
package com.garsavex.sdk.internal

internal data class DocumentPayload(val serialNumber: String)
