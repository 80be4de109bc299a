package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.garsavex.R;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.sdk.views.base.verification.AppFlow;
import com.garsavex.sdk.views.base.verification.FlowStepsTest;
import com.garsavex.stubs.server.DemoBackend;
import com.garsavex.stubs.server.VerificationBackend;
import com.google.zxing.common.BitMatrix;
import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the demo's welcome screen, an address session's picked and photographed documents go up (a file over the
 * configuration's limit shows the upload error). With its document choice or without, the address verification is
 * submitted beside the identity and both are decided. (An Indian ID card's QR code and Aadhaar screens from the start:
 * DocumentDetectionTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddressAndAadhaarFlowTest {
    /** Runs the main looper's clock on until done, for 30 s of real time at most (uploads and the camera run meanwhile). */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks [uri] (its type from PoaFileCheckTest.Docs, [size] bytes) in the document picker the upload button opens. */
    private static void pick(Activity flow, ProofOfAddressView screen, String uri, int size) throws Exception {
        screen.getChildAt(2).performClick();
        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        until(() -> (picker[0] = shadowOf(flow).getNextStartedActivityForResult()) != null
                && Intent.ACTION_OPEN_DOCUMENT.equals(picker[0].intent.getAction()));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker[0].intent.getAction());
        shadowOf(flow.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(new byte[size]));
        shadowOf(flow).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /** A new session from the welcome screen: the intro's start (camera granted), Germany, a passport, its Flow screen. */
    private static ProofOfAddressView addressStep(AppFlow app) {
        app.start();
        app.toFlowScreen("Germ", UiDocument.Passport.INSTANCE);
        return app.waitFor(() -> find(app.activity().getWindow().getDecorView(), ProofOfAddressView.class));
    }

    /** A session with a proof of address from the demo's backend, the passport flow without portrait (its only step). */
    private static AppFlow addressSession(String flags) throws Exception {
        System.setProperty(DemoBackend.POA_SETTING, "true");
        System.setProperty(VerificationBackend.FLAGS_SETTING, "documentSelectEnabled=true,passportFlow=true,portraitEnabled=false" + flags);
        return new AppFlow();
    }

    @After
    public void clearSettings() {
        System.clearProperty(DemoBackend.POA_SETTING);
        System.clearProperty(VerificationBackend.FLAGS_SETTING);
    }

    @Test
    public void addressSessionUploadsAPickedPdfAFileOverTheLimitShowsItsError() throws Exception {
        Robolectric.setupContentProvider(PoaFileCheckTest.Docs.class, "poa.docs");
        try (AppFlow app = addressSession("")) {
            ProofOfAddressView screen = addressStep(app);
            pick(app.activity(), screen, "content://poa.docs/big.pdf?type=application/pdf", 10_000_001);
            app.waitFor(() -> screen.getChildAt(3).getVisibility() == View.VISIBLE ? true : null);
            pick(app.activity(), screen, "content://poa.docs/bill.pdf?type=application/pdf", 2000);
            app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.Upload ? true : null);
        }
    }

    @Test
    public void addressSessionWithLivenessUploadsAPhoto() throws Exception {
        System.setProperty(LifecycleCameraController.SETTING, FlowStepsTest.image(new BitMatrix(280, 200)));
        try (AppFlow app = addressSession(",proofOfAddressWithLiveness=true")) {
            addressStep(app).getChildAt(1).performClick();
            app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.Upload ? true : null);
        }
    }

    /**
     * A passport session with a proof of address ([choice] adds its document choice: Utility bill, the first) from the
     * welcome screen: the passport's photo, the address document's and the selfie go up; the upload screen's submission
     * has both verifications decided.
     */
    private static void addressAndIdentityDecided(String choice) throws Exception {
        System.setProperty(LifecycleCameraController.SETTING, FlowJoinsTest.scene(0xFFFFFF));
        System.setProperty(DemoBackend.POA_SETTING, "true");
        System.setProperty(VerificationBackend.FLAGS_SETTING, "documentSelectEnabled=true,documentStepEnabled=false" + choice);
        try (AppFlow app = new AppFlow()) {
            app.start();
            app.toFlowScreen("Germ", UiDocument.Passport.INSTANCE);
            if (!choice.isEmpty()) {
                app.<ViewGroup>waitFor(() -> {
                    ViewGroup list = app.activity().findViewById(R.id.poaDocumentList);
                    return list != null && list.getChildCount() > 0 ? list : null;
                }).getChildAt(0).performClick();
                app.<View>waitFor(() -> app.activity().findViewById(R.id.poaDocumentButton).isEnabled()
                        ? app.activity().findViewById(R.id.poaDocumentButton) : null).performClick();
            }
            app.waitFor(() -> find(app.activity().getWindow().getDecorView(), ProofOfAddressView.class)).getChildAt(1).performClick();
            Intent send = app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            Robolectric.buildService(SendAuthenticationFlowDataToServerService.class, send).create().startCommand(0, 1);
            Session session = send.getParcelableExtra(SendAuthenticationFlowDataToServerService.EXTRA_SESSION);
            app.waitFor(() -> "approved".equals(app.backend.status(session.getPoaVerificationId())) ? true : null);
            assertEquals("approved", app.backend.status(session.getIdvVerificationId()));
        }
    }

    @Test
    public void addressDocumentChoiceGoesOnToTheFlowAndBothVerificationsAreDecided() throws Exception {
        addressAndIdentityDecided(",poaDocumentSelectEnabled=true");
    }

    @Test
    public void withoutTheChoiceTheAddressVerificationIsDecidedToo() throws Exception {
        addressAndIdentityDecided("");
    }
}
