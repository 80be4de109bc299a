package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.garsavex.R;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.sdk.views.base.verification.AppFlow;
import com.garsavex.sdk.views.base.verification.FlowStepsTest;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.sdk.views.base.verification.PhotoCaptureTest;
import com.garsavex.stubs.server.DemoBackend;
import com.garsavex.stubs.server.VerificationBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.io.File;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the demo's welcome screen, a session whose country is set (GARSAVEX_SESSION_COUNTRY) and whose document is not:
 * the intro leads to the photo of a document not yet known, and the document the server detects on it gives the steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentDetectionTest {
    /** The demo's session of [country] with [flags], the camera seeing [scenes] in turn, started past the intro. */
    private static AppFlow session(String country, String flags, String... scenes) throws Exception {
        System.setProperty(DemoBackend.COUNTRY_SETTING, country);
        System.setProperty(VerificationBackend.FLAGS_SETTING, "documentStepEnabled=false" + flags);
        System.setProperty(LifecycleCameraController.SETTING, String.join(File.pathSeparator, scenes));
        AppFlow app = new AppFlow();
        app.start();
        app.startIntro();
        return app;
    }

    private static FlowScreen screen(AppFlow app, FlowScreen next) {
        return app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == next ? next : null);
    }

    @After
    public void clearSettings() {
        System.clearProperty(DemoBackend.COUNTRY_SETTING);
        System.clearProperty(VerificationBackend.FLAGS_SETTING);
    }

    @Test
    public void indianIdCardsQrCodeLeadsToTheAadhaarScreensAndApproval() throws Exception {
        String card = FlowStepsTest.image(new QRCodeWriter().encode("123412341234", BarcodeFormat.QR_CODE, 300, 300));
        try (AppFlow app = session("IN", ",aadhaarEnabled=true", card, card, card, PhotoCaptureTest.scene(0xFFE0AC69, 0xFF808080))) {
            // The front, its QR code read (no valid number in it: typed; its picture moves the scene on), the back and the
            // selfie; then the Aadhaar screens.
            screen(app, FlowScreen.AadhaarNumberInput);
            EditText number = AddressAndAadhaarFlowTest.find(app.activity().getWindow().getDecorView(), EditText.class);
            // A wrong check digit is refused: the field's border turns to the error colour.
            number.setText("234123412345");
            number.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(new ThemeColors().getErrorRed(), shadowOf((GradientDrawable) number.getBackground()).getStrokeColor());
            number.setText("234123412346");
            number.onEditorAction(EditorInfo.IME_ACTION_DONE);
            screen(app, FlowScreen.AadhaarConsent);
            app.activity().findViewById(R.id.aadhaarConsentYes).performClick();
            app.activity().findViewById(R.id.aadhaarConsentProceedButton).performClick();
            screen(app, FlowScreen.AadhaarOtpInput);
            String id = app.activity().getIntent().<StartSessionData>getParcelableExtra(GarsavexActivity.class.getName() + ".START_SESSION_DATA").getIdvSession().getId();
            String code = app.waitFor(() -> app.backend.otp(id));
            EditText input = AddressAndAadhaarFlowTest.find(app.activity().getWindow().getDecorView(), EditText.class);
            input.setText(code);
            app.idle();
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);

            screen(app, FlowScreen.Upload);
            app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
            Robolectric.buildService(SendAuthenticationFlowDataToServerService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            app.waitFor(() -> "approved".equals(app.backend.status(id)) ? true : null);
        }
    }

    @Test
    public void usDriversLicencesBarcodeIsScannedThenTheUpload() throws Exception {
        String licence = FlowStepsTest.image(new PDF417Writer().encode("@\nANSI 636014080102DL00410288DLDAQD1234567\n", BarcodeFormat.PDF_417, 600, 240));
        try (AppFlow app = session("US", ",barcodeScanEnabled=true,portraitEnabled=false", licence)) {
            // The front, then the barcode step reads the code and takes its picture, then the back; then the upload.
            screen(app, FlowScreen.Upload);
            assertTrue(AppFlow.uploaded(app.activity()).contains("document-back-barcode"));
            Map<String, Object> accepted = app.waitFor(() -> app.backend.events.stream().filter(e -> "barcode_accepted".equals(e.get("name"))).findFirst().orElse(null));
            assertTrue(((Number) ((Map<?, ?>) accepted.get("payload")).get("attempts")).intValue() > 0);
        }
    }

    @Test
    public void pictureWithNothingToDetectLeadsToTheDocumentChoice() throws Exception {
        try (AppFlow app = session("DE", "", FlowStepsTest.image(new BitMatrix(280, 200)))) {
            screen(app, FlowScreen.DocumentSelect);
        }
    }
}
