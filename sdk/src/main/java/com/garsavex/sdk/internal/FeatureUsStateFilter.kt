/*
 * Reports a geo-IP location as restricted only when both feature flags are off and the location is
 * the US with state TX or IL.
 */
package com.garsavex.sdk.internal

internal class FeatureUsStateFilter(
    private val featureFlags: FeatureFlags,
) : UsStateRestrictionCheck {

    override fun isRestrictedUsState(args: GeoIp): Boolean {
        val restrictStates = !featureFlags.isIllinoisAndTexasEnabled() && !featureFlags.is2faEnabled()

        return when {
            !restrictStates -> false
            args.country == "US" && (args.state == "TX" || args.state == "IL") -> true
            else -> false
        }
    }
}
