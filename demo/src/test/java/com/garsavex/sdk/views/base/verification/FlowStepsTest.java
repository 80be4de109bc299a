package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;

import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.CaptureStep;
import com.garsavex.sdk.internal.CountryRegistry;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.Registry;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Flow screen as the app reaches it: a barcode step, then a QR code step, read by the camera stand-in; then the upload screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowStepsTest {
    /**
     * Renders a ZXing bit matrix as black modules on white inside a 20-pixel white border and
     * saves it as a temporary PNG whose path is returned; a 600x240 matrix gives a 640x280 image.
     */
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
            // As the check of a QR code leaves it: the Aadhaar registry.
            GarsavexActivity steps = AppFlow.flowScreen(backend.createSession(), List.of(CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK,
                    CaptureStep.SCAN_QRCODE_FRONT), new Registry(CountryRegistry.AADHAAR, true), List.of());
            assertEquals(FlowScreen.Flow, steps.getNavigationManager().getCurrentScreen());
            // The flow leaves the Flow screen only after both steps have read their codes.
            AppFlow.await(() -> steps.getNavigationManager().getCurrentScreen() != FlowScreen.Flow);
            assertEquals(FlowScreen.Upload, steps.getNavigationManager().getCurrentScreen());
        } finally {
            server.stop();
        }
    }
}
