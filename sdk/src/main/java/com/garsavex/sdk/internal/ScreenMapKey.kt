/*
 * Dagger map key joining action, effect and state classes; with unwrapValue false, the whole
 * annotation is the key.
 */
package com.garsavex.sdk.internal

import dagger.MapKey
import kotlin.reflect.KClass

@MapKey(unwrapValue = false)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ScreenMapKey(
    val action: KClass<out EmptyMarker>,
    val effect: KClass<out FeatureEffect>,
    val state: KClass<out Marker>,
)
