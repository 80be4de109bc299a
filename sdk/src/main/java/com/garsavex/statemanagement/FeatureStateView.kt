package com.garsavex.statemanagement

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.garsavex.sdk.internal.EmptyMarker
import com.garsavex.sdk.internal.FeatureEffect
import com.garsavex.sdk.internal.FeatureHost
import com.garsavex.sdk.internal.Marker
import com.garsavex.sdk.internal.ProviderMap
import com.garsavex.sdk.internal.ScreenComponentProvider
import com.garsavex.sdk.internal.StateStore

/**
 * FeatureStateView is a custom ConstraintLayout that aims to be a good base for complex feature views.
 * State management of the feature is done with StateStore. UI is updated with given states and
 * given conditions. There you can manage showing different views etc in on place and make features
 * simple.
 */
internal abstract class FeatureStateView<S : Marker, A : EmptyMarker, E : FeatureEffect>(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs
), FeatureHost<S, A, E> {

    /**
     * lazy because it needs view or context
     */
    private val featureProviderLazy = lazy {
        (context as ScreenComponentProvider).screenComponent.invoke().providerMap
    }

    /**
     * The first read throws ClassCastException unless the context implements ScreenComponentProvider.
     */
    protected val featureProvider: ProviderMap
        get() = featureProviderLazy.value


    /**
     * Create the feature Store here
     */
    abstract override val feature: StateStore<S, A, E>
        get

    /**
     * render the current state to screen
     */
    abstract fun render(state: S)

    /**
     * If no lifecycle owner is found in the view tree, nothing is collected and render is never
     * called. Both collectors are cancelled when that owner's lifecycle is destroyed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenCreated {
            feature.state.collect {
                render(it)
            }
        }

        // This runs in its own coroutine because a collect that never completes would block
        // anything after it. Each launch waits until the lifecycle is at least CREATED.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launchWhenCreated {
            feature.effects.collect {
               handleEffect(it)
            }
        }
    }

}
