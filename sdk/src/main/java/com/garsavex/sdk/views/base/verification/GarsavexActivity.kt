/*
 * Sets up in a fixed order in onCreate. First the SDK component is built from the session
 * arguments and the relaunch and init flags. Then the verification component is built from the
 * start-data and verification-state extras, and then the activity component. All three inject
 * before super.onCreate, and only then is the screen container attached and the first navigation
 * made. Resume, pause, destroy, back and permission results are forwarded to the screen navigator,
 * the navigation manager and the permission helper. The companion builds the intents that carry
 * these extras.
 */
package com.garsavex.sdk.views.base.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garsavex.Result
import com.garsavex.sdk.internal.ActivityExtras
import com.garsavex.sdk.internal.AppComponent
import com.garsavex.sdk.internal.ScreenComponent
import com.garsavex.sdk.internal.FlowScreen
import com.garsavex.sdk.internal.LocaleManager
import com.garsavex.sdk.internal.NavigationManager
import com.garsavex.sdk.internal.NavigationState
import com.garsavex.sdk.internal.NfcReaderActivity
import com.garsavex.sdk.internal.ScreenComponentProvider
import com.garsavex.sdk.internal.ScreenNavigator
import com.garsavex.sdk.internal.Session
import com.garsavex.sdk.internal.SessionArguments
import com.garsavex.sdk.internal.SessionStateHelper
import com.garsavex.sdk.internal.StartSessionData
import com.garsavex.sdk.internal.VerificationRejectionCategory
import com.garsavex.sdk.internal.VerificationState
import com.garsavex.sdk.internal.permission.AndroidPermissions
import javax.inject.Inject

/**
 * The verification flow's host activity: it builds its part of the graph from the intent (session
 * arguments, start data, verification state), then shows the intent's navigation state, by default the
 * session-start screen.
 */
internal class GarsavexActivity : VerificationActivity(), ScreenComponentProvider {

    @Inject
    lateinit var navigationManager: NavigationManager

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var androidPermissions: AndroidPermissions

    @Inject
    lateinit var screenHost: ScreenNavigator

    @Inject
    lateinit var componentFactory: ScreenComponent.Factory

    /**
     * The lambda reads componentFactory when it is called rather than at construction, when the
     * field is not yet injected.
     */
    override val screenComponent: () -> ScreenComponent = { componentFactory.create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments extra is required: when it is absent, !! throws NullPointerException
        // before any injection.
        val args = intent.getParcelableExtra<SessionArguments>(EXTRA_SESSION_ARGUMENTS)!!
        AppComponent.component.sdkComponentProvider.getOrCreateComponent(
            this, args, intent.getBooleanExtra(ActivityExtras.relaunchKey, false), intent.getBooleanExtra(ActivityExtras.initKey, false)
        ).injectActivity(this)
        // Missing extras fall back to defaults. The first-launch intent carries neither, so it
        // starts with the default start state and a newly constructed VerificationState.
        verificationComponentFactory.create(
            intent.getParcelableExtra(EXTRA_START_SESSION_DATA) ?: SessionStateHelper.defaultState,
            intent.getParcelableExtra(EXTRA_VERIFICATION_STATE) ?: VerificationState()
        ).inject(this)
        activityComponentFactory.create(this).inject(this)
        // All three injections finish first, so the injected fields are set by the time the base
        // classes' onCreate runs.
        super.onCreate(savedInstanceState)

        screenHost.attachContainer()
        // When there is no navigation-state extra, as on the first launch, the state is a
        // one-screen list holding the session-start screen, with 0.
        val state = intent.getParcelableExtra(EXTRA_NAVIGATION_STATE) ?: NavigationState(listOf(FlowScreen.SessionStart), 0)
        navigationManager.navigate { state }
    }

    override fun onResume() {
        super.onResume()
        // The navigator is resumed after the activity and paused and destroyed before it, so it is
        // active only between the activity's own resume and pause.
        screenHost.resume()
    }

    override fun onPause() {
        screenHost.pause()
        super.onPause()
    }

    override fun onDestroy() {
        screenHost.destroy()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The navigation manager handles back first, and the activity closes only when it returns
        // false.
        if (!navigationManager.onBackPressed()) close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The override receives Array<out String> while dispatchResults takes Array<String>, hence
        // the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        androidPermissions.dispatchResults(requestCode, permissions as Array<String>, grantResults)
    }

    /** Ends the flow from an error screen: the result goes back to the calling activity. */
    fun notifyResult(success: Boolean, status: Result.Status, error: Result.Error?) = closeLibrary(success, status, error)

    companion object {
        private const val EXTRA_SESSION_ARGUMENTS = "com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS"
        // These three keys are the class name plus a suffix, such as the class name followed by
        // .START_SESSION_DATA. The session-arguments key is the same fixed string the upload
        // service uses.
        private val EXTRA_START_SESSION_DATA = GarsavexActivity::class.java.name + ".START_SESSION_DATA"
        private val EXTRA_VERIFICATION_STATE = GarsavexActivity::class.java.name + ".VERIFICATION_STATE"
        private val EXTRA_NAVIGATION_STATE = GarsavexActivity::class.java.name + ".NAVIGATION_STATE"

        /** The first launch: the flow opens on its session-start screen. */
        fun createIntent(context: Context, args: SessionArguments): Intent =
            NfcReaderActivity.addSessionArguments(Intent(context, GarsavexActivity::class.java), args)
                .putExtra(ActivityExtras.initKey, true)

        // This overload sets no init flag, so onCreate reads initKey as false. The verification
        // state defaults to a new one.
        fun createIntent(
            context: Context,
            args: SessionArguments,
            startSessionData: StartSessionData,
            navigationState: NavigationState,
            verificationState: VerificationState = VerificationState(),
        ): Intent = NfcReaderActivity.addSessionArguments(Intent(context, GarsavexActivity::class.java), args)
            .putExtra(EXTRA_START_SESSION_DATA, startSessionData)
            .putExtra(EXTRA_NAVIGATION_STATE, navigationState)
            .putExtra(EXTRA_VERIFICATION_STATE, verificationState)

        // The start and steps intents make the same call; they differ only in the navigation state
        // the caller passes.
        fun createStartIntent(context: Context, args: SessionArguments, startSessionData: StartSessionData, navigationState: NavigationState) =
            createIntent(context, args, startSessionData, navigationState)

        fun createStepsIntent(context: Context, args: SessionArguments, startSessionData: StartSessionData, navigationState: NavigationState) =
            createIntent(context, args, startSessionData, navigationState)

        // Passes the session inside the verification state; a null session is stored as it is.
        fun createFinishedIntent(
            context: Context, args: SessionArguments, startSessionData: StartSessionData, session: Session?, navigationState: NavigationState
        ) = createIntent(context, args, startSessionData, navigationState, VerificationState(authenticationFlowSession = session))

        // Records the rejection category and whether the resubmission started from the decision
        // screen.
        fun createResubmissionIntent(
            context: Context,
            args: SessionArguments,
            startSessionData: StartSessionData,
            resubmittedSession: VerificationRejectionCategory,
            isFromDecision: Boolean,
            navigationState: NavigationState,
        ) = createIntent(
            context, args, startSessionData, navigationState,
            VerificationState(resubmittedSession = resubmittedSession, isResubmissionFromDecision = isFromDecision)
        )
    }
}
