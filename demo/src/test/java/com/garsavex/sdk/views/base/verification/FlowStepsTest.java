package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.garsavex.Sdk;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.CaptureStep;
import com.garsavex.sdk.internal.CountryRegistry;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.sdk.internal.Registry;
import com.garsavex.sdk.internal.SessionUtilsKtKt;
import com.garsavex.sdk.internal.VerificationState;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Flow screen as the app reaches it: a barcode step, then a QR code step, read by the camera stand-in; then the upload screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowStepsTest {
    public static String image(BitMatrix m) throws Exception {
        BufferedImage scene = new BufferedImage(m.getWidth() + 40, m.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < scene.getHeight(); y++)
            for (int x = 0; x < scene.getWidth(); x++)
                scene.setRGB(x, y, x >= 20 && y >= 20 && x < m.getWidth() + 20 && y < m.getHeight() + 20 && m.get(x - 20, y - 20) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(scene, "png", file);
        return file.getPath();
    }

    @Test
    public void barcodeThenQrCodeThenUpload() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            System.setProperty(LifecycleCameraController.SETTING,
                    image(new PDF417Writer().encode("@\nANSI 636014080102DL00410288DLDAQD1234567\n", BarcodeFormat.PDF_417, 600, 240))
                            + File.pathSeparator + image(new QRCodeWriter().encode("234123412346", BarcodeFormat.QR_CODE, 300, 300)));
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, backend.createSession())).setup().get();
            Intent flow = null;
            for (int i = 0; i < 500 && flow == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                flow = shadowOf(start).getNextStartedActivity();
            }
            assertNotNull(flow);
            // As the document choice leaves them: the steps to take, the flow on its Flow screen.
            String extra = GarsavexActivity.class.getName();
            VerificationState verification = flow.getParcelableExtra(extra + ".VERIFICATION_STATE");
            SessionUtilsKtKt.withStartSessionData(verification, flow.getParcelableExtra(extra + ".START_SESSION_DATA"),
                    List.of(CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK, CaptureStep.SCAN_QRCODE_FRONT), List.of());
            verification.setRegistry(new Registry(CountryRegistry.AADHAAR, true)); // as the check of a QR code leaves it
            NavigationState navigation = flow.getParcelableExtra(extra + ".NAVIGATION_STATE");
            flow.putExtra(extra + ".VERIFICATION_STATE", verification).putExtra(extra + ".NAVIGATION_STATE", new NavigationState(
                    navigation.getScreens(), navigation.getScreens().indexOf(FlowScreen.Flow), navigation.getAvailableLanguages(), List.of()));

            GarsavexActivity steps = Robolectric.buildActivity(GarsavexActivity.class, flow).setup().get();
            assertEquals(FlowScreen.Flow, steps.getNavigationManager().getCurrentScreen());
            for (int i = 0; i < 300 && steps.getNavigationManager().getCurrentScreen() == FlowScreen.Flow; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertEquals(FlowScreen.Upload, steps.getNavigationManager().getCurrentScreen());
        } finally {
            server.stop();
        }
    }
}
