package com.garsavex.sdk.views.base.verification;

import static com.garsavex.sdk.views.base.verification.AppFlow.await;
import static com.garsavex.sdk.views.base.verification.AppFlow.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.garsavex.GeneralConfig;
import com.garsavex.R;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.CaptureStep;
import com.garsavex.sdk.internal.FinishedScreen;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.UiDocument;
import com.garsavex.sdk.internal.UploadScreen;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The photo steps on the Flow screen's capture screen, with camera images the test draws (a document card, a face). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCaptureTest {
    private final StandInServer server = StandInServer.start(0);
    private final VerificationBackend backend;

    public PhotoCaptureTest() throws Exception {
        backend = new VerificationBackend(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** A 200x200 scene on [background]: a skin-coloured oval of [face] (0: none) and a white card with grey lines (large
     *  alone, small at the bottom left beside a face). */
    static String scene(int face, int background, boolean card) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++)
            for (int x = 0; x < 200; x++) {
                double dx = (x - 100) / 50.0, dy = (y - 100) / 65.0;
                boolean inCard = card && (face == 0 ? x >= 20 && x < 180 && y >= 50 && y < 150 : x < 45 && y >= 140);
                image.setRGB(x, y, face != 0 && dx * dx + dy * dy <= 1 ? face
                        : inCard ? (y % 20 < 4 && x % 40 > 10 ? 0x808080 : 0xFFFFFF) : background);
            }
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    public static String scene(int face, int background) throws Exception {
        return scene(face, background, false);
    }

    static String card() throws Exception {
        return scene(0, 0x203080, true);
    }

    /** The Flow screen as the document choice leaves it, with [steps] to take and the camera seeing [scenes] in turn. */
    private GarsavexActivity flow(List<CaptureStep> steps, String... scenes) throws Exception {
        System.setProperty(LifecycleCameraController.SETTING, String.join(File.pathSeparator, scenes));
        GarsavexActivity activity = AppFlow.flowScreen(backend.createSession(), steps);
        assertEquals(FlowScreen.Flow, activity.getNavigationManager().getCurrentScreen());
        return activity;
    }

    @Test
    public void idCardSessionFromTheWelcomeScreenIsPicturedUploadedDecidedAndDone() throws Exception {
        System.setProperty(VerificationBackend.FLAGS_SETTING, "documentSelectEnabled=true,finishedScreenEnabled=true,reviewEnabled=true");
        System.setProperty(LifecycleCameraController.SETTING, String.join(File.pathSeparator,
                card(), card(), scene(0, 0xFF808080), scene(0xFFE0AC69, 0xFF808080, true)));
        try (AppFlow app = new AppFlow()) {
            app.start();
            app.toFlowScreen("Germ", UiDocument.IdCard.INSTANCE);
            // The selfie's camera sees no face: after the timeout, tapping the fallback line's link takes the picture.
            app.waitFor(() -> app.activity().findViewById(R.id.auto_capture_description) instanceof TextView description
                    && description.getText().toString().equals("Please make sure you are alone in the photo") ? true : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            TextView link = app.activity().findViewById(R.id.auto_capture_fallback);
            assertEquals("Having problems? Try manually", link.getText().toString());
            float x = link.getTotalPaddingLeft() + link.getLayout().getPrimaryHorizontal(link.getText().toString().indexOf("manually"));
            float y = link.getTotalPaddingTop() + link.getLayout().getLineBaseline(0) - 5;
            link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

            // The front, the back, the selfie and the selfie with the card pictured; the upload screen sends them (its
            // service, once the uploads are done) and waits for the decision; the finished screen's button returns DONE.
            app.waitForScreen(UploadScreen.class);
            app.waitFor(() -> uploaded(app.activity()).size() == 4 ? true : null);
            assertEquals(List.of("document-front-pre", "document-back-pre", "face-pre", "document-and-face-pre"), uploaded(app.activity()));
            app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
            Robolectric.buildService(SendAuthenticationFlowDataToServerService.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            app.waitForScreen(FinishedScreen.class);
            app.activity().findViewById(R.id.uploadCompleteBtn).performClick();
            assertTrue(app.activity().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(app.activity()).getResultCode());
            assertEquals("DONE", shadowOf(app.activity()).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_STATUS));
        } finally {
            System.clearProperty(VerificationBackend.FLAGS_SETTING);
        }
    }

    @Test
    public void darkSelfieFlashesAndGetsFaceHintThenManualFallback() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
        shadowOf(sensors).addSensor(light);
        GarsavexActivity activity = flow(List.of(CaptureStep.TAKE_PORTRAIT), scene(0xFF503828, 0xFF202020));
        TextView description = activity.findViewById(R.id.auto_capture_description);
        View fallback = activity.findViewById(R.id.auto_capture_do_manual);
        // Too dark a face is no face to the detector: its hint shows, the manual fallback waits for the timeout.
        await(() -> description.getText().toString().equals("Please make sure you are alone in the photo"));
        assertEquals(View.GONE, fallback.getVisibility());
        // The close asks to quit; the step stays.
        activity.findViewById(R.id.auto_capture_close).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(FlowScreen.Flow, activity.getNavigationManager().getCurrentScreen());

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(light)
                .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setValues(new float[] {2f}).setTimestamp(1).build());
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, activity.getWindow().getAttributes().screenBrightness, 0f);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, fallback.getVisibility());
        fallback.performClick();
        // Uploaded, the picture is too dark for the server: the in-flow feedback offers its retake.
        await(() -> uploaded(activity).equals(List.of("face-pre")));
        await(() -> activity.findViewById(R.id.inflowEndBtnTryAgain) != null);
        await(() -> backend.events.stream().anyMatch(e -> "face_detect_manual_fallback".equals(e.get("name"))));
    }

    @Test
    public void passportSignaturePageIsPictured() throws Exception {
        GarsavexActivity activity = flow(List.of(CaptureStep.TAKE_PHOTO_OF_PASSPORT, CaptureStep.TAKE_PHOTO_OF_PASSPORT_WITH_SIGNATURE), card(), card());
        // The passport's photo, then the signature page's context, then the signature page's photo.
        await(() -> activity.getNavigationManager().getCurrentScreen() == FlowScreen.Upload);
        await(() -> uploaded(activity).size() == 2);
        assertEquals(List.of("document-front-pre", "document-front-with-signature-pre"), uploaded(activity));
    }
}
