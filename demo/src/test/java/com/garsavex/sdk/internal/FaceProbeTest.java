/*
 * Loads a face detector through FaceProbe using a factory that builds classes by name, runs it on
 * a drawn portrait and on a blank bitmap, and checks the face box against FaceOverlayValidator.
 * The probe is given unconfined dispatchers and scope, so its state can be read right after
 * startProbe. detect wraps the detector's callback and collects faces into a list. The box's
 * normalised centre and width are checked, then the box is tested against a full overlay and one
 * shifted right.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import com.garsavex.sdk.detector.Face;
import com.garsavex.sdk.detector.FaceDetector;
import com.garsavex.sdk.detector.Point;
import com.garsavex.sdk.detector.Rectangle;
import com.garsavex.sdk.detector.Size;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Face detection as the SDK loads it (FaceProbe → MlkitFaceDetector by class name): a face yields one face, a blank none;
 *  FaceOverlayValidator takes the face centred in the overlay and refuses it off centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceProbeTest {
    /** A 128x128 portrait: a skin-coloured oval on a grey background. */
    static Bitmap portrait() {
        int[] px = new int[128 * 128];
        for (int y = 0; y < 128; y++)
            for (int x = 0; x < 128; x++) {
                // A point lies inside the ellipse with horizontal radius 30 and vertical radius 40
                // around (64, 64) when dx² + dy² ≤ 1; for example, (94, 64) gives dx = 1 and is
                // skin coloured.
                double dx = (x - 64) / 30.0, dy = (y - 64) / 40.0;
                px[y * 128 + x] = dx * dx + dy * dy <= 1 ? 0xFFE0AC69 : 0xFF808080;
            }
        return Bitmap.createBitmap(px, 128, 128, Bitmap.Config.ARGB_8888);
    }

    /**
     * The list is returned as soon as detect returns, so its contents count only if the detector
     * calls back before returning; a failure callback fails the test.
     */
    static List<Face> detect(FaceDetector detector, Bitmap bitmap) {
        List<Face> found = new ArrayList<>();
        detector.detect(bitmap, new Rectangle(new Point(0f, 0f), new Point(128f, 128f)), new Size(128f, 128f),
            new FaceDetector.Callback() {
                public void onDetectResult(List<Face> faces, float fps) { found.addAll(faces); }
                public void onDetectFailed(Throwable error) { throw new AssertionError(error); }
            });
        return found;
    }

    @Test
    public void probeLoadsDetectorThatFindsFaceOnly() {
        FaceProbe probe = new FaceProbe(new ClassInstanceFactory() {
            public <T> T createInstance(String name, Class<T> type) {
                // Each class is created through its public no-argument constructor, and any
                // exception yields null.
                try { return type.cast(Class.forName(name).getConstructor().newInstance()); } catch (Exception e) { return null; }
            }
        }, Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        // Unconfined dispatchers start the probe's coroutine on the calling thread, which is why
        // the state is asserted on the very next line.
        probe.startProbe();
        assertTrue(probe.getState() instanceof FaceDetectionResult.Detected);
        FaceDetector detector = ((FaceDetectionResult.Detected) probe.getState()).getDetector();

        List<Face> faces = detect(detector, portrait());
        assertEquals(1, faces.size());
        Rectangle box = faces.get(0).getBoundingBox();
        // The oval is centred at 64 of 128 pixels, so its normalised centre is 0.5 on both axes.
        assertEquals(0.5f, box.getCenter().getX(), 0.02f);
        assertEquals(0.5f, box.getCenter().getY(), 0.02f);
        // 80 / 128 = 0.625, which lies within 0.05 of 0.62.
        assertEquals(0.62f, box.getWidth(), 0.05f); // the oval is 80 tall, shown turned by 270°
        Rectangle overlay = new Rectangle(new Point(0f, 0f), new Point(1f, 1f));
        FaceOverlayValidator validator = new FaceOverlayValidator(new FeatureFlags(Map.of()));
        assertTrue(validator.isFaceInOverlay(faces.get(0), overlay));
        // Shifting the overlay 0.3 to the right puts the face's centre at 0.2 of the overlay's
        // width, which the validator refuses.
        assertFalse(validator.isFaceInOverlay(faces.get(0), new Rectangle(new Point(0.3f, 0f), new Point(1.3f, 1f))));
        // A fresh ARGB_8888 bitmap is fully transparent, and no face is found on it.
        assertEquals(0, detect(detector, Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888)).size());
    }
}
