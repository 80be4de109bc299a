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
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The error screen as the flow opens it: a session the server doesn't know, then its cancel button. */
@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {
    @Test
    public void sessionErrorCancelReturnsTheErrorToTheCaller() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String url = new VerificationBackend(server).createSession();
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            Intent launch = Sdk.createLaunchIntent(caller, url.substring(0, url.length() - 4) + "0000");
            GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, launch).setup().get();
            Intent next = null;
            // Sleeping for real lets the session request run outside the main looper, and idle()
            // delivers what it posted back; 500 rounds of 10 ms allow about five seconds.
            for (int i = 0; i < 500 && next == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(start).getNextStartedActivity();
            }
            GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, next).setup().get();

            flow.findViewById(R.id.error_cancel).performClick();

            assertTrue(flow.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(flow).getResultCode());
            assertEquals("SESSION_ERROR", shadowOf(flow).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_ERROR_CODE));
        } finally {
            server.stop();
        }
    }
}
