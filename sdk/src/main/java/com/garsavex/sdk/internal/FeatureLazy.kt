/*
 * Resolves a Feature lazily by scanning the provider map for the key whose state, action and
 * effect classes all equal the requested ones, then caches that instance. The map is fetched
 * through featureProvider on every lookup until one succeeds, and finding no match throws.
 */
package com.garsavex.sdk.internal

import javax.inject.Provider
import kotlin.reflect.KClass

/**
 * [Lazy] that looks up the [Feature] whose map key matches exactly the state, action and effect classes.
 */
internal class FeatureLazy<S : Marker, A : EmptyMarker, E : FeatureEffect>(
    private val featureProvider: () -> ProviderMap,
    private val stateClass: KClass<S>,
    private val actionClass: KClass<A>,
    private val effectClass: KClass<E>
) : Lazy<Feature<S, A, E>> {

    /**
     * Stays null until the first successful lookup, which is what isInitialized reports.
     */
    private var feature: Feature<S, A, E>? = null

    override val value: Feature<S, A, E>
        get() {
            if (feature != null) {
                return feature!!
            }
            featureProvider().providers.forEach { (screenMapKey, provider) ->
                screenMapKey as ScreenMapKey
                provider as Provider<*>

                if (screenMapKey.state == stateClass &&
                    screenMapKey.action == actionClass &&
                    screenMapKey.effect == effectClass) {
                    // The first matching entry in iteration order wins, and provider.get() is not
                    // called again once the result is cached.
                    feature = provider.get() as Feature<S, A, E>
                    return feature!!
                }
            }

            throw IllegalStateException(
                "No Feature implementation found for state: $stateClass, action: $actionClass, effect: $effectClass. " +
                    "Did you forget to add it to the FeatureModule?"
            )
        }

    override fun isInitialized(): Boolean {
        return feature != null
    }
}
