/*
 * Hosts a consent screen inside the shared screen/state-store framework, turning every user
 * gesture into a ConsentAction. The feature store is resolved lazily from the component, so it is
 * ready only once the fragment has a component. Clicks on the ConsentView link, decline and agree
 * buttons, and the system back button, are each forwarded as a dispatched action. The store's
 * replies arrive only as effects. An Idle effect asks the host activity to close; render ignores
 * state entirely.
 */
package com.garsavex.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.garsavex.sdk.views.intro.ui.ConsentView
import javax.inject.Inject

internal class ConsentFragment : ScreenFragment<ConsentState, ConsentAction, ConsentEffect>(), PageScreen {
    override val page: PageType = PageType.consent
    override val feature: StateStore<ConsentState, ConsentAction, ConsentEffect> by FeatureLazy<ConsentState, ConsentAction, ConsentEffect>(
        { component }
        , ConsentState::class, ConsentAction::class, ConsentEffect::class
    )

    private lateinit var binding: ConsentBinding

    @Inject
    lateinit var viewDependencies: ViewDependencies

    @Inject
    lateinit var garsavexResourcesProvider: GarsavexResourcesProvider

    @Inject
    lateinit var analytics: LocalizedStrings

    /**
     * While this fragment is alive, back presses are consumed and dispatched as ConsentAction.Idle
     * instead of default navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner means the callback is removed
        // automatically when the fragment is destroyed, so back handling returns to default
        // afterwards.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    dispatchAction(ConsentAction.Idle)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        (context as ScreenComponentProvider).screenComponent().inject(this@ConsentFragment)
        // viewDependencies is lateinit and only set by the inject call just above, so that call
        // must stay before this line or the access throws UninitializedPropertyAccessException.
        binding = viewDependencies.use {
            ConsentBinding.inflate(inflater, container, false)
        }
        binding.consentView.bind(viewDependencies, garsavexResourcesProvider)
        binding.consentView.setListener(object : ConsentView.ConsentListener {
            override fun onLinkClick() {
                dispatchAction(ConsentAction.Failed)
            }

            override fun onDeclineClick() {
                dispatchAction(ConsentAction.Succeeded)
            }

            override fun onAgreeClick() {
                dispatchAction(ConsentAction.Loading)
            }
        })

        return binding.root
    }

    /**
     * requireActivity() is cast to ModalRenderer, so hosting this fragment in an activity that
     * does not implement it throws ClassCastException when an Idle effect arrives.
     */
    override fun handleEffect(effect: ConsentEffect) {
        when (effect) {
            is ConsentEffect.Idle -> {
                (requireActivity() as ModalRenderer).close()
            }

            // Do nothing
        }
    }

    /**
     * All visible content comes from the bound ConsentView, so state changes need no redraw here.
     */
    override fun render(state: ConsentState) = Unit // Do nothing
}
