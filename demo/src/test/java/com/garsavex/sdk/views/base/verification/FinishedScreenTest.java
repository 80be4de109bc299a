package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.garsavex.GeneralConfig;
import com.garsavex.R;
import com.garsavex.Sdk;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Finished job: the flow started as the app does, put on its Finished screen; continue closes it with Result DONE. */
@RunWith(RobolectricTestRunner.class)
public class FinishedScreenTest {
    @Test
    public void continueClosesTheFlowWithDone() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class,
                    Sdk.createLaunchIntent(caller, new VerificationBackend(server).createSession())).setup().get();
            Intent next = null;
            for (int i = 0; i < 500 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(start).getNextStartedActivity();
            }
            // Overwrites the navigation state the relaunch carries under the activity's class-name
            // key: a single-screen list holding Finished, current index 0 and two empty lists, so
            // the flow starts on that screen.
            next.putExtra(GarsavexActivity.class.getName() + ".NAVIGATION_STATE", new NavigationState(List.of(FlowScreen.Finished), 0, List.of(), List.of()));
            GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, next).setup().get();
            flow.findViewById(R.id.uploadCompleteBtn).performClick();
            // Lets the click's posted work run before finishing and the result are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(flow.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            assertEquals("DONE", shadowOf(flow).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_STATUS));
        } finally {
            server.stop();
        }
    }
}
