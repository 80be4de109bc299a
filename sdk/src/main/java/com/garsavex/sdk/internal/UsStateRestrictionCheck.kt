package com.garsavex.sdk.internal

/** Whether the user's US state (from the GeoIp) keeps the verification from running. */
internal interface UsStateRestrictionCheck {
    fun isRestrictedUsState(args: GeoIp): Boolean
}

/** The same check under the name the service module provides it by. */
internal typealias UsStateFilter = UsStateRestrictionCheck
