package com.garsavex.sdk.views.base.verification

import com.garsavex.sdk.internal.FeatureFlags
import com.garsavex.sdk.internal.GarsavexActivitySubcomponent
import com.garsavex.sdk.internal.NfcReaderActivity
import com.garsavex.sdk.internal.StartSessionData
import com.garsavex.sdk.internal.VerificationState
import javax.inject.Inject

/**
 * The activity of one verification: what the session start found and the state gathered since.
 */
internal abstract class VerificationActivity : NfcReaderActivity() {
    @Inject
    lateinit var startSessionData: StartSessionData

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var verificationState: VerificationState

    @Inject
    lateinit var activityComponentFactory: GarsavexActivitySubcomponent.Factory
}
