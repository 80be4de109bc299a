/*
 * Holds the single vendorData string that VendorDataRequestJsonAdapter reads and writes.
 */
package com.garsavex.sdk.internal

internal data class VendorDataRequest(val vendorData: String)
