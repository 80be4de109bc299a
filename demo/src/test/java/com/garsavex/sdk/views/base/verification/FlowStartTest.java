package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.garsavex.GeneralConfig;
import com.garsavex.R;
import com.garsavex.Sdk;
import com.garsavex.sdk.internal.StartSessionData;
import com.garsavex.sdk.internal.VerificationStatus;
import com.garsavex.sdk.internal.WaitingRoomPresenter;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.ErrorScreenPresenter;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The flow as the app starts it: Sdk.createLaunchIntent → GarsavexActivity's session start against the stand-in → its relaunch. */
@RunWith(RobolectricTestRunner.class)
public class FlowStartTest {
    private StandInServer server;
    private VerificationBackend backend;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        backend = new VerificationBackend(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the session-start screen until it relaunches the flow; returns the relaunch intent. */
    private Intent startFlow(String sessionUrl) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, sessionUrl)).setup().get();
        // Before any network reply, the first launch must sit on the SessionStart screen.
        assertEquals(FlowScreen.SessionStart, start.getNavigationManager().getCurrentScreen());
        Intent next = null;
        // Polls for up to about five seconds: each round lets real time pass for the session
        // request, runs the main looper, and checks whether the activity has started its
        // successor.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("no relaunch after the session start", next);
        // The session-start activity finishes itself once it has handed over to the relaunch.
        assertTrue(start.isFinishing());
        return next;
    }

    @Test
    public void sessionStartRelaunchesOnTheWaitingRoom() throws Exception {
        // A capacity of 0 makes the backend queue the visitor, so the relaunch targets the
        // WaitingRoom step.
        backend.waitingRoomCapacity = 0;
        Intent relaunch = startFlow(backend.createSession());
        String extra = GarsavexActivity.class.getName();
        NavigationState state = relaunch.getParcelableExtra(extra + ".NAVIGATION_STATE");
        assertEquals(FlowScreen.WaitingRoom, state.getStep());
        // The Flow screen must already be in the screen list queued behind the waiting room.
        assertTrue(state.getScreens().contains(FlowScreen.Flow));
        StartSessionData data = relaunch.getParcelableExtra(extra + ".START_SESSION_DATA");
        assertEquals(VerificationStatus.created, data.getIdvSession().getStatus());
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(flow.getScreenHost().getCurrentScreen() instanceof WaitingRoomPresenter);
    }

    @Test
    public void unknownSessionEndsOnTheSessionErrorWhoseCancelReturnsTheResult() throws Exception {
        String url = backend.createSession();
        String unknown = url.substring(0, url.length() - 4) + "0000";
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, startFlow(unknown)).setup().get();
        assertEquals(FlowScreen.Error, flow.getNavigationManager().getCurrentScreen());
        // The presenter's error type is checked as a number; 6 is the value this case is expected
        // to produce.
        assertEquals(6, ((ErrorScreenPresenter) flow.getScreenHost().getCurrentScreen()).getErrorState().getErrorType());

        flow.findViewById(R.id.error_cancel).performClick();
        assertTrue(flow.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
        Intent result = shadowOf(flow).getResultIntent();
        assertEquals("CANCELED", result.getStringExtra(GeneralConfig.INTENT_EXTRA_STATUS));
        assertEquals("SESSION_ERROR", result.getStringExtra(GeneralConfig.INTENT_EXTRA_ERROR_CODE));
        // The result carries a session URL that is a suffix of the URL that was launched.
        assertTrue(unknown.endsWith(result.getStringExtra(GeneralConfig.INTENT_EXTRA_SESSION_URL)));
    }
}
