package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.garsavex.GeneralConfig;
import com.garsavex.R;
import com.garsavex.sdk.internal.CountryListView;
import com.garsavex.sdk.internal.CountrySelectScreen;
import com.garsavex.sdk.internal.DocumentFragment;
import com.garsavex.sdk.internal.ErrorScreenPresenter;
import com.garsavex.sdk.internal.FlowModel;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.IntroViewPresenter;
import com.garsavex.sdk.internal.UiDocument;
import com.garsavex.sdk.internal.VerificationIntroView;
import com.garsavex.sdk.internal.WaitingRoomPresenter;
import com.garsavex.sdk.internal.WaitingRoomView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The waiting room and the intro as a new user reaches them from the demo's welcome screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    /**
     * A new AppFlow is built before each test and closed after it, so no server or activity
     * carries over between tests.
     */
    private AppFlow app;

    @Before
    public void startServer() throws Exception {
        app = new AppFlow();
    }

    @After
    public void stopServer() {
        app.close();
    }

    /** The intro's view once the intro screen shows it. */
    private VerificationIntroView intro() {
        FrameLayout layout = app.waitForScreen(IntroViewPresenter.class).getView();
        // The intro presenter's FrameLayout is empty until its view is inflated, so the wait
        // returns null until the first child appears.
        return app.waitFor(() -> layout.getChildCount() > 0 ? (VerificationIntroView) layout.getChildAt(0) : null);
    }

    /**
     * Depth-first walk that returns the text of each visible TextView, buttons included; a view
     * that is not VISIBLE cuts off its whole subtree, so hidden panels add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /** Answers the camera request the intro made. */
    private void answerCameraRequest(boolean granted) {
        GarsavexActivity activity = app.activity();
        // Waits until the activity has recorded a permission request, then checks that the request
        // asked for the camera permission alone.
        ShadowActivity.PermissionsRequest request = app.waitFor(() -> shadowOf(activity).getLastRequestedPermission());
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // Granting on the application shadow as well makes later permission checks agree with the
        // result that is sent to the activity.
        if (granted) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    /**
     * Fires the first ClickableSpan on the text directly, without a touch; a text with no span
     * makes the [0] index throw.
     */
    private static void clickLink(TextView text) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void queuedVisitorReadsTheWaitInMinutesThenGoesOnToTheIntroWithTheSessionsTexts() {
        // With capacity 0 the visitor is queued, so the waiting room shows before the intro.
        app.backend.waitingRoomCapacity = 0;
        app.start();
        WaitingRoomView room = app.waitForScreen(WaitingRoomPresenter.class).getView();
        // The counter text stays empty until the first queue reply arrives, and only then is the
        // description checked.
        app.waitFor(() -> room.getCounter().getText().length() > 0 ? room : null);
        assertEquals("We are working on getting everyone verified. You will have 5 minutes to begin when it's your turn.",
                room.getDescription().getText().toString());
        // Raising the capacity lets a later poll admit the visitor, which makes the room's button
        // visible.
        app.backend.waitingRoomCapacity = 1;
        app.waitFor(() -> room.getButton().getVisibility() == View.VISIBLE ? room : null).getButton().performClick();
        List<String> shown = texts(intro());
        assertTrue(shown.toString(), shown.contains("Verify your identity"));
    }

    @Test
    public void grantedCameraGoesOnToTheCountryAndDocumentChoiceThenTheFlow() {
        app.start();
        intro().getBinding().intro.getStartButton().performClick();
        answerCameraRequest(true);
        FrameLayout countries = app.waitForScreen(CountrySelectScreen.class).getView();
        // the list view the loaded countries are shown in
        CountryListView list = app.waitFor(() -> countries.getChildCount() > 0 && ((CountryListView) countries.getChildAt(0)).getList()
                .getAdapter() != null ? (CountryListView) countries.getChildAt(0) : null);
        // The search filters the loaded countries, and idle() applies the filter.
        list.getSearch().setText("Germ");
        app.idle();
        // Robolectric does not lay out this list on its own, so measuring and laying it out at
        // 1000x2000 creates the row views needed to click the first match.
        list.getList().measure(1000, 2000);
        list.getList().layout(0, 0, 1000, 2000);
        list.getList().getChildAt(0).findViewById(R.id.country_item).performClick();

        DocumentFragment documents = app.waitFor(() -> app.activity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).map(f -> (DocumentFragment) f).findFirst().orElse(null));
        // After the country is picked, the navigation state lists DocumentSelect followed by Flow.
        assertEquals(List.of(FlowScreen.DocumentSelect, FlowScreen.Flow), app.activity().getNavigationManager().getState().getScreens().subList(0, 2));
        documents.onDocumentSelected(UiDocument.IdCard.INSTANCE);
        app.waitForScreen(FlowModel.class);
    }

    @Test
    public void deniedCameraShowsThePermissionErrorWhoseCancelReturnsCanceled() {
        app.start();
        intro().getBinding().intro.getStartButton().performClick();
        answerCameraRequest(false);
        ErrorScreenPresenter error = app.waitForScreen(ErrorScreenPresenter.class);
        // The error type expected when the camera is refused, checked only as a number.
        assertEquals(26, error.getErrorState().getErrorType());
        app.activity().findViewById(R.id.error_cancel).performClick();
        assertTrue(app.activity().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(app.activity()).getResultCode());
        assertEquals("UNABLE_TO_ACCESS_CAMERA", shadowOf(app.activity()).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_ERROR_CODE));
    }

    @Test
    public void texasAsksTheConsentAfterStartDeclineKeepsTheIntroAgreeGoesOn() {
        // With this geoIp value the backend places the visitor in Texas, and the consent panel
        // appears after start.
        app.backend.geoIp = "US,TX";
        app.start();
        VerificationIntroView intro = intro();
        intro.getBinding().intro.getStartButton().performClick();
        app.waitFor(() -> intro.getBinding().consent.getVisibility() == View.VISIBLE ? true : null);
        // No camera request is made while the consent panel is waiting for an answer.
        assertNull(shadowOf(app.activity()).getLastRequestedPermission());

        intro.getBinding().consent.findViewById(R.id.declineButton).performClick();
        assertEquals(View.GONE, intro.getBinding().consent.getVisibility());
        assertEquals(View.VISIBLE, intro.getBinding().intro.getVisibility());
        assertNull(shadowOf(app.activity()).getLastRequestedPermission());

        // Start is pressed again after the decline to show the consent panel again, and agreeing
        // leads on to the camera request.
        intro.getBinding().intro.getStartButton().performClick();
        intro.getBinding().consent.findViewById(R.id.agreeButton).performClick();
        answerCameraRequest(true);
        app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.CountrySelect ? true : null);
    }

    @Test
    public void privacyAndConsentLinksOpenTheTermsWhoseCloseReturnsToTheScreenUnder() {
        // This location also shows the consent panel after start, so both of its links can be
        // tested.
        app.backend.geoIp = "US,IL";
        app.start();
        VerificationIntroView intro = intro();
        View web = intro.getBinding().tosWebviewContainer;
        clickLink(intro.getBinding().intro.getPrivacy());
        app.waitFor(() -> web.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(app.server.baseUrl() + "/tos", shadowOf((android.webkit.WebView) ((ViewGroup) web).getChildAt(1)).getLastLoadedUrl());
        web.findViewById(R.id.closeButton).performClick();
        app.waitFor(() -> web.getVisibility() == View.GONE ? true : null);
        assertEquals(View.VISIBLE, intro.getBinding().intro.getVisibility());

        intro.getBinding().intro.getStartButton().performClick();
        // The consent panel's link opens the same terms view and hides the panel while the terms
        // are showing.
        clickLink(intro.getBinding().consent.findViewById(R.id.linkText));
        app.waitFor(() -> web.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, intro.getBinding().consent.getVisibility());
        web.findViewById(R.id.closeButton).performClick();
        app.waitFor(() -> web.getVisibility() == View.GONE ? true : null);
        // Closing the terms brings back the panel that was showing underneath, the consent panel
        // this time.
        assertEquals(View.VISIBLE, intro.getBinding().consent.getVisibility());
    }
}
