package com.garsavex.sdk.views.base.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import com.garsavex.Sdk;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.CaptureStep;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.sdk.internal.ProcessingState;
import com.garsavex.sdk.internal.SessionUtilsKtKt;
import com.garsavex.sdk.internal.UploadItem;
import com.garsavex.sdk.internal.VerificationState;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.io.File;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Video recording during the photo steps, when the session's flags ask for it: the videos go up beside the photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRecordingTest {
    private final StandInServer server = StandInServer.start(0);
    private final VerificationBackend backend;

    public VideoRecordingTest() throws Exception {
        backend = new VerificationBackend(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The device's H.264 and AAC encoders (Robolectric's codec shadows, which pass their input on). */
    private static void encoders() {
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        for (String mime : new String[] {"video/avc", "audio/mp4a-latm"}) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mime);
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime + ".encoder").setIsEncoder(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(mime.startsWith("video") ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null).build()).build());
            ShadowMediaCodec.addEncoder(mime + ".encoder", new ShadowMediaCodec.CodecConfig(65536, 65536, copy));
        }
        // The microphone gives its (silent) sound as it comes, 8000 16-bit samples a second.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                try { Thread.sleep(size / 16); } catch (InterruptedException e) { return 0; }
                return size;
            }
        });
    }

    /** The Flow screen of a session with [flags] as the document choice leaves it, with [steps], the camera seeing [scenes] in turn. */
    private GarsavexActivity flow(Map<String, String> flags, List<CaptureStep> steps, String... scenes) throws Exception {
        System.setProperty(LifecycleCameraController.SETTING, String.join(File.pathSeparator, scenes));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, backend.createSession(false, flags))).setup().get();
        Intent flow = null;
        for (int i = 0; i < 500 && flow == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            flow = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull(flow);
        String extra = GarsavexActivity.class.getName();
        VerificationState verification = flow.getParcelableExtra(extra + ".VERIFICATION_STATE");
        SessionUtilsKtKt.withStartSessionData(verification, flow.getParcelableExtra(extra + ".START_SESSION_DATA"), steps, List.of());
        NavigationState navigation = flow.getParcelableExtra(extra + ".NAVIGATION_STATE");
        flow.putExtra(extra + ".VERIFICATION_STATE", verification).putExtra(extra + ".NAVIGATION_STATE", new NavigationState(
                navigation.getScreens(), navigation.getScreens().indexOf(FlowScreen.Flow), navigation.getAvailableLanguages(), List.of()));
        return Robolectric.buildActivity(GarsavexActivity.class, flow).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The uploads the stand-in took: a video's context with "video:" before it. */
    private static List<String> uploaded(GarsavexActivity activity) {
        List<String> contexts = new ArrayList<>();
        for (UploadItem upload : activity.getSessionServices().getUploadManager().getUploads())
            if (upload.getStatus() instanceof ProcessingState.Completed)
                contexts.add((upload.getMedia().getVideoData() != null ? "video:" : "") + upload.getMedia().getContext());
        return contexts;
    }

    @Test
    public void eachPhotoStepsVideoGoesUpBesideItsPhoto() throws Exception {
        encoders();
        GarsavexActivity activity = flow(Map.of("videoRecordingRequired", "true"),
                List.of(CaptureStep.TAKE_PHOTO_OF_ID_CARD_FRONT, CaptureStep.TAKE_PORTRAIT),
                PhotoCaptureTest.scene(0xFFE0AC69, 0xFF808080));
        await(() -> activity.getNavigationManager().getCurrentScreen() == FlowScreen.Upload);
        await(() -> uploaded(activity).size() == 4);
        assertEquals(List.of("video:document-front", "document-front-pre", "video:face", "face-pre"), uploaded(activity));
    }
}
