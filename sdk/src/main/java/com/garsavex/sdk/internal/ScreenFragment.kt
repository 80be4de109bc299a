/*
 * Base fragment that resolves its provider map from the hosting context on first use. Once its
 * view exists, it feeds the feature's state flow into render and its effect flow into
 * handleEffect, both tied to the view's lifecycle.
 */
package com.garsavex.sdk.internal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

internal abstract class ScreenFragment<S : Marker, A : EmptyMarker, E : FeatureEffect> :
    Fragment(), FeatureHost<S, A, E> {

    private val logger = LoggerFactory.create(this::class.java.simpleName)

    // The hosting context supplies the screen component
    private val componentLazy = lazy {
        (context as ScreenComponentProvider)
            .screenComponent
            .invoke()
            .providerMap
    }

    /**
     * Reading this before the fragment is attached fails the cast, because the context is null
     * then.
     */
    protected val component by componentLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collect suspends until its flow ends, so state and effects get separate coroutines.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            feature.state.collect { state ->
                render(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            feature.effects.collect { effect ->
                handleEffect(effect)
            }
        }
    }

    abstract fun render(state: S)
}
