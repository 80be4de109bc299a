/*
 * Describes one vendor: its id, name, availability, rejection category, and idv and poa session
 * info, plus a suspending submit that returns a RequestResult.
 */
package com.garsavex.sdk.internal

internal interface VendorSubmitter {
    fun category(): VerificationRejectionCategory?
    fun isPoaSession(): Boolean
    fun idvSessionInfo(): VerificationSession?
    fun poaSessionInfo(): VerificationSession?
    fun vendorId(): String
    fun vendorName(): String?
    fun isAvailable(): Boolean

    suspend fun submit(vendorData : String?): RequestResult<Unit>
}
