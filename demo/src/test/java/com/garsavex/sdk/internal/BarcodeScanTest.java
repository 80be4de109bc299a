package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.camera.view.PreviewView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A driving licence's PDF417 in front of the back camera: CameraController reads it and hands the code and a JPEG on. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
    @Test
    public void readsCodeInFrontOfCameraAndTakesPicture() throws Exception {
        BitMatrix m = new PDF417Writer().encode(CodeReaderTest.AAMVA, BarcodeFormat.PDF_417, 600, 240);
        BufferedImage scene = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) scene.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File file = File.createTempFile("licence-back", ".png");
        ImageIO.write(scene, "png", file);
        System.setProperty(LifecycleCameraController.SETTING, file.getPath());

        CompletableFuture<String> scanned = new CompletableFuture<>();
        StepPresenter step = new StepPresenter() {
            public void onStepChanged(CaptureStep s) {}
            public void onCaptureStarted() {}
            public void onFrameCaptured(String data, byte[] jpeg, long ms) {
                scanned.complete(data + " jpeg=" + ((jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8));
            }
            public void onScanError(Throwable error) { scanned.completeExceptionally(error); }
            public void scheduleTimeout() {}
            public void cancelTimeout() {}
            public void onPause() {}
            public void onResume() {}
        };
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
            public Lifecycle getLifecycle() { return lifecycle; }
        };
        CameraController controller = new CameraController(RuntimeEnvironment.getApplication(), BarcodeReader.ReaderHolder.create(),
            new PreviewView(RuntimeEnvironment.getApplication()), true, owner, step, new SystemClock(),
            new BlockingScheduler(), new BlockingScheduler());
        controller.start();
        try {
            assertEquals(CodeReaderTest.AAMVA + " jpeg=true", scanned.get(5, TimeUnit.SECONDS));
        } finally {
            controller.stop();
        }
    }
}
