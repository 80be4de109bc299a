package com.garsavex.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity;
import com.garsavex.demo.utils.GeneralUtils;
import com.garsavex.sdk.internal.FeatureFlags;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.sdk.internal.StartSessionData;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.stubs.server.DemoBackend;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The feature flags of the session the demo's Start verification makes, as the SDK's session start loads them. */
@RunWith(RobolectricTestRunner.class)
public class SessionFlagsTest {
    /**
     * Extra keys are this class name plus a suffix such as ".START_SESSION_DATA".
     */
    private static final String EXTRA = GarsavexActivity.class.getName();

    /** Welcome screen's Start verification, then the SDK's session start: the intent of the flow it relaunches. */
    private static Intent startVerification(String flagsSetting) throws Exception {
        // System properties are JVM-wide, so the first run's value would carry into the second run
        // unless it is cleared.
        if (flagsSetting == null) System.clearProperty(VerificationBackend.FLAGS_SETTING);
        else System.setProperty(VerificationBackend.FLAGS_SETTING, flagsSetting);
        // A fresh welcome screen per call, so no pending request state is shared between runs.
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        welcome.findViewById(R.id.start_flow).performClick();
        Intent sdk = await(() -> shadowOf(welcome).getNextStartedActivity());
        // Session start fetches the session from the verification backend, then starts the flow
        // activity whose intent is returned.
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, sdk).setup().get();
        return await(() -> shadowOf(start).getNextStartedActivity());
    }

    /**
     * Up to 500 rounds of a 10 ms sleep, a main looper idle and a poll, about 5 seconds in all. If
     * nothing arrives, assertNotNull fails the test.
     */
    private static Intent await(java.util.function.Supplier<Intent> next) throws InterruptedException {
        Intent intent = null;
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = next.get();
        }
        assertNotNull(intent);
        return intent;
    }

    private static FeatureFlags flags(Intent flow) {
        // A missing extra would make getFeatureFlags throw NullPointerException instead of failing
        // an assertion.
        return ((StartSessionData) flow.getParcelableExtra(EXTRA + ".START_SESSION_DATA")).getFeatureFlags();
    }

    @Test
    public void theSettingNamesTheSessionsFlagsElseTheDefaultOnes() throws Exception {
        // Start verification asks without a token, so anonymous sessions must be allowed.
        System.setProperty(DemoBackend.ANONYMOUS_SETTING, "true");
        StandInServer server = StandInServer.start(0);
        try {
            DemoBackend.install(server, new VerificationBackend(server));
            System.setProperty(GeneralUtils.BASE_URL_SETTING, server.baseUrl() + "/");
            // The setting is comma-separated name=value pairs, used with the names as written.
            Intent flow = startVerification("nfc_enabled=true,videoRecordingRequired=true,finishedScreenEnabled=true");
            NavigationState navigation = flow.getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
            // finishedScreenEnabled puts Finished as the last screen of the flow.
            assertEquals(FlowScreen.Finished, navigation.getScreens().get(navigation.getScreens().size() - 1));
            assertTrue(flags(flow).isNfcEnabled());
            assertTrue(flags(flow).isVideoRecordingRequired());
            // Document selection isn't in the list and comes back off.
            assertFalse(flags(flow).getDocumentSelectEnabled());

            // With no setting, the defaults apply: document selection on, NFC and video off, and
            // Finished present somewhere in the screens.
            flow = startVerification(null);
            navigation = flow.getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
            assertTrue(navigation.getScreens().contains(FlowScreen.Finished));
            assertTrue(flags(flow).getDocumentSelectEnabled());
            assertFalse(flags(flow).isNfcEnabled());
            assertFalse(flags(flow).isVideoRecordingRequired());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop();
        }
    }
}
