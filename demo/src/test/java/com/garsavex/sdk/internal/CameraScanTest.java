/*
 * Renders a code to a PNG and points the camera at it through a system property. It then starts
 * either the barcode camera controller or the QR contract, with callbacks that complete one
 * future. handedOn turns the scanned text and frame into a single string, so each test checks both
 * the data and the JPEG encoding with one assertion. BarcodeStepTest also uses showToCamera.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.camera.view.PreviewView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Codes in front of the back camera (the camera stand-in showing an image file): read, pictured and handed on. */
@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and future.
     */
    final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    final CompletableFuture<String> scanned = new CompletableFuture<>();

    /** The camera sees the code (dark modules black on white). */
    static void showToCamera(BitMatrix m) throws Exception {
        BufferedImage scene = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) scene.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(scene, "png", file);
        // The path is published as a JVM-wide system property, so it stays in effect for whatever
        // runs next in the same process.
        System.setProperty(LifecycleCameraController.SETTING, file.getPath());
    }

    void handedOn(String data, byte[] jpeg) {
        // 0xFF 0xD8 is the JPEG start-of-image marker. Masking with 0xff turns the signed byte -1
        // into 255 so the comparison can match.
        scanned.complete(data + " jpeg=" + ((jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8));
    }

    @Test
    public void barcodeStepReadsPdf417() throws Exception {
        showToCamera(new PDF417Writer().encode(CodeReaderTest.AAMVA, BarcodeFormat.PDF_417, 600, 240));
        // Only onFrameCaptured and onScanError complete the future; the other callbacks do
        // nothing.
        StepPresenter step = new StepPresenter() {
            public void onStepChanged(CaptureStep s) {}
            public void onCaptureStarted() {}
            public void onFrameCaptured(String data, byte[] jpeg, long ms) { handedOn(data, jpeg); }
            public void onScanError(Throwable error) { scanned.completeExceptionally(error); }
            public void scheduleTimeout() {}
            public void cancelTimeout() {}
            public void onPause() {}
            public void onResume() {}
        };
        CameraController controller = new CameraController(activity, BarcodeReader.ReaderHolder.create(), new PreviewView(activity),
            true, activity, step, new SystemClock(), new BlockingScheduler(), new BlockingScheduler());
        controller.start();
        // Waits at most 5 s. A scan error surfaces as an ExecutionException, and no frame at all
        // as a TimeoutException.
        assertEquals(CodeReaderTest.AAMVA + " jpeg=true", scanned.get(5, TimeUnit.SECONDS));
        controller.stop();
    }

    @Test
    public void qrStepReadsQrCode() throws Exception {
        showToCamera(new QRCodeWriter().encode("{\"id\":\"D1234567\"}", BarcodeFormat.QR_CODE, 300, 300));
        QrCodeContract.QrCodeScanCallbacks callbacks = new QrCodeContract.QrCodeScanCallbacks() {
            public void onScanStarted() {}
            public void onScanned(String data, long ms, byte[] jpeg) { handedOn(data, jpeg); }
            public void onScanFailed(Throwable error) { scanned.completeExceptionally(error); }
        };
        QrCodeContract contract = new QrCodeContract(activity, CameraPipelineFactory.Companion.instance(), new PreviewView(activity),
            new ZxingQrCodeReader(), ImageAnalyzerFactoryKt.imageAnalyzerFactory(), callbacks, new SystemClock(),
            new BlockingScheduler(), new BlockingScheduler());
        contract.start();
        assertEquals("{\"id\":\"D1234567\"} jpeg=true", scanned.get(5, TimeUnit.SECONDS));
        contract.stop();
    }
}
