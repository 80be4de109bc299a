/*
 * Shows the intro screen of the verification flow and turns its taps, the back press and
 * permission results into PermissionEvent actions. onCreateView injects the fragment from the
 * host's screen component and inflates the layout while ViewDependencies is set. onViewCreated
 * hides the root, wires the buttons and registers for permission results and back presses. Each
 * IntroState passed to render sets the root's visibility by stage and asks for any missing
 * permissions. A PendingOutcome effect closes the hosting modal.
 */
package com.garsavex.sdk.internal

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import com.garsavex.R
import javax.inject.Inject

internal class IntroFragment : ScreenFragment<IntroState, PermissionEvent, VerificationOutcome>(),
    FragmentHost,
    PermissionsRequester.PermissionResultListener {
    @Inject
    lateinit var viewDependencies: ViewDependencies

    @Inject
    lateinit var garsavexResourcesProvider: GarsavexResourcesProvider

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var permissions: PermissionsRequester
    /**
     * Assigned in onCreateView; any use before that throws, because the property is lateinit.
     */
    private lateinit var binding: IntroBinding

    override val page: PageType
        get() = PageType.intro

    override val feature: Feature<IntroState, PermissionEvent, VerificationOutcome> by FeatureLazy(
        { component },
        IntroState::class,
        PermissionEvent::class,
        VerificationOutcome::class
    )

    // Called for the Intro stage only; the privacy policy is hidden when there is none.
    private fun bindIntroState(introState: IntroState) {
        binding.introTitle.text = introState.title
        introState.description?.run {
            binding.introTxt.fadeIn()
            binding.introTxt.text = this
        }
        // The title is marked as an accessibility heading on every bind, not once at setup.
        ViewCompat.setAccessibilityHeading(binding.introTitle, true)
        introState.privacyPolicy?.run {
            binding.introPrivacyPolicy.fadeIn()
            // Tapping the link dispatches PermissionEvent.Timeout. The LinkMovementMethod set
            // below is what lets the clickable span receive taps.
            val link = makeClickableLink(
                this,
                garsavexResourcesProvider.branding.onBackgroundSecondary
            ) { dispatchAction(PermissionEvent.Timeout) }
            binding.introPrivacyPolicy.text = link
            binding.introPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        } ?: binding.introPrivacyPolicy.hide()
    }

    /**
     * mutate() gives this layer its own drawable state, so the tint does not reach other drawables
     * that share the same resource. If the id is missing from the drawable, findDrawableByLayerId
     * returns null and this call throws.
     */
    private fun LayerDrawable.tintLayer(id: Int, color: Int) {
        findDrawableByLayerId(id).mutate().setTint(color)
    }

    private fun applyIllustrationTints() {
        val branding = garsavexResourcesProvider.branding
        (binding.introIllustration.drawable as LayerDrawable) .apply {
            tintLayer(R.id.vrff_intro_illustration_circle_background, branding.background)
            tintLayer(
                R.id.vrff_intro_illustration_circle_background_overlay,
                branding.secondary
            )
            tintLayer(R.id.vrff_intro_illustration_shirt_background, branding.background)
            tintLayer(
                R.id.vrff_intro_illustration_shirt_background_overlay,
                branding.secondary
            )
            tintLayer(R.id.vrff_intro_illustration_shield_background, branding.secondary)
            tintLayer(
                R.id.vrff_intro_illustration_shield_tick_background,
                branding.background
            )
            tintLayer(
                R.id.vrff_intro_illustration_shield_tick_background_overlay,
                branding.secondary
            )
        }
    }

    private fun setupButtons() {
        // Start dispatches Idle and close dispatches Dismissed; neither button changes the view
        // directly.
        binding.introStartVerification.onClick { dispatchAction(PermissionEvent.Idle) }
        binding.introSplashCloseButton.apply {
            text = strings.closeButtonText()
            configure(false) { dispatchAction(PermissionEvent.Dismissed) }
        }
        applyIllustrationTints()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (context as ScreenComponentProvider)
            .screenComponent()
            .inject(this)

        // Makes the dependencies available to the views while the layout is inflated.
        val dependencies = viewDependencies
        ViewDependencies.setCurrent(dependencies)
        // The finally block clears ViewDependencies even when inflation throws, so the
        // dependencies are not left set for a later inflation.
        binding = try {
            IntroBinding.inflate(inflater, container, false)
        } finally {
            ViewDependencies.clearCurrent()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.root) {
            setBackgroundColor(garsavexResourcesProvider.branding.background)
            // The root starts GONE, so nothing shows until renderState meets the Intro stage.
            visibility = View.GONE
        }
        super.onViewCreated(view, savedInstanceState)
        setupButtons()

        // The listener is registered against the fragment's lifecycle, and results come back
        // through onPermissionsResult.
        permissions.registerListener(lifecycle, this)
        // The callback is enabled and bound to viewLifecycleOwner. While the view exists, back
        // always dispatches Cancelled instead of doing the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dispatchAction(PermissionEvent.Cancelled)
            }
        })
    }

    private fun renderState(uiState: IntroState) {
        // Stages other than NoIntro and Intro leave the current visibility as it is.
        when (uiState.stage) {
            IntroMode.NoIntro -> binding.root.visibility = View.GONE
            IntroMode.Intro -> {
                binding.root.visibility = View.VISIBLE
                bindIntroState(uiState)
            }
            else -> Unit
        }

        // This runs on every render whose missingPermissions is not empty, whatever the stage. The
        // request code 1 is not checked in onPermissionsResult.
        if (uiState.missingPermissions.isNotEmpty()) {
            permissions.requestPermissions(1, uiState.missingPermissions)
        }
    }

    override fun handleEffect(effect: VerificationOutcome) {
        // Only a PendingOutcome does anything here, and the hosting activity must implement
        // ModalRenderer or the cast throws.
        if (effect is VerificationOutcome.PendingOutcome) (requireActivity() as ModalRenderer).close()
    }

    override fun render(state: IntroState) {
        renderState(state)
    }

    override fun onPermissionsResult(requestCode: Int, results: List<PermissionResult>) {
        // Each result is dispatched as its own action in list order, and an empty list dispatches
        // nothing.
        results.forEach {
            dispatchAction(
                PermissionEvent.PermissionResult(it.permission, it.granted)
            )
        }
    }
}
