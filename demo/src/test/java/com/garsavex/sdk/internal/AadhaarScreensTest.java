package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.garsavex.R;
import com.garsavex.Sdk;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Aadhaar screens as the started flow shows them: a valid number typed on its screen is accepted, on to consent. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarScreensTest {
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void validNumberGoesOnToConsent() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String url = new VerificationBackend(server).createSession();
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, url)).setup().get();
            Intent relaunch = null;
            for (int i = 0; i < 500 && relaunch == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                relaunch = shadowOf(start).getNextStartedActivity();
            }
            // As after the Flow screen: the SDK's session for the verification
            String name = GarsavexActivity.class.getName();
            StartSessionData data = relaunch.getParcelableExtra(name + ".START_SESSION_DATA");
            VerificationState state = new VerificationState();
            state.setAuthenticationFlowSession(new Session(UUID.randomUUID().toString(), data.getIdvSession().getId(), null,
                    new AuthenticationFlow(List.of(CaptureStep.TAKE_PORTRAIT), 0, false), List.of()));
            state.setRegistry(new Registry(CountryRegistry.AADHAAR, true));
            relaunch.putExtra(name + ".VERIFICATION_STATE", state);
            relaunch.putExtra(name + ".NAVIGATION_STATE", new NavigationState(List.of(
                    FlowScreen.AadhaarNumberInput, FlowScreen.AadhaarConsent, FlowScreen.AadhaarOtpInput, FlowScreen.Upload), 0, List.of(), List.of()));
            GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, relaunch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EditText number = field(flow.getWindow().getDecorView());
            number.setText("234123412346");
            number.onEditorAction(EditorInfo.IME_ACTION_DONE);
            for (int i = 0; i < 300 && flow.getNavigationManager().getCurrentScreen() == FlowScreen.AadhaarNumberInput; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(FlowScreen.AadhaarConsent, flow.getNavigationManager().getCurrentScreen());
            assertNotNull(flow.findViewById(R.id.aadhaarConsentYes));
        } finally {
            server.stop();
        }
    }
}
