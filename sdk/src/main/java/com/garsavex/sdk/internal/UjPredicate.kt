package com.garsavex.sdk.internal

/** Whether the session's geo-IP location asks for the biometric consent (FeatureUsStateFilter). */
internal interface UsStateRestrictionCheck {
    fun isRestrictedUsState(args: GeoIp): Boolean
}

/** The names the graph and the intro use for [UsStateRestrictionCheck]. */
internal typealias UsStateFilter = UsStateRestrictionCheck
internal typealias UjPredicate = UsStateRestrictionCheck
