package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;

import android.view.View;
import com.garsavex.sdk.internal.WaitingRoomView;
import com.garsavex.sdk.internal.WaitingRoomPresenter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro as a new user reaches it from the demo's welcome screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    private AppFlow app;

    @Before
    public void startServer() throws Exception {
        app = new AppFlow();
    }

    @After
    public void stopServer() {
        app.close();
    }

    @Test
    public void queuedVisitorReadsTheWaitInMinutesThenGoesIn() {
        app.backend.waitingRoomCapacity = 0;
        app.start();
        WaitingRoomView room = app.waitForScreen(WaitingRoomPresenter.class).getView();
        app.waitFor(() -> room.getCounter().getText().length() > 0 ? room : null);
        assertEquals("We are working on getting everyone verified. You will have 5 minutes to begin when it's your turn.",
                room.getDescription().getText().toString());
        app.backend.waitingRoomCapacity = 1;
        app.waitFor(() -> room.getButton().getVisibility() == View.VISIBLE ? room : null);
    }
}
