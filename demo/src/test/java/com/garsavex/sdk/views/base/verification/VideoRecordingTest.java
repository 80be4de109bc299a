/*
 * Runs the SDK's verification flow under Robolectric with video recording switched on and checks
 * that the recorded videos are uploaded along with the photos. The test first registers fake H.264
 * and AAC encoders and a silent microphone, then sets the backend flags and the camera scene
 * through system properties. Only after that does it start the app. It drives the flow to the ID
 * card screens and waits until the Upload screen is current and eight uploads have arrived. The
 * sorted upload names must match exactly: four photo parts and one video for each. The @After hook
 * closes the app and clears the flags property, so later tests in the same JVM start without video
 * recording.
 */
package com.garsavex.sdk.views.base.verification;

import static com.garsavex.sdk.views.base.verification.AppFlow.uploaded;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.UiDocument;
import com.garsavex.stubs.server.VerificationBackend;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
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
    /**
     * JUnit builds a new instance for each test method, so every test gets its own AppFlow.
     */
    private final AppFlow app;

    public VideoRecordingTest() throws Exception {
        app = new AppFlow();
    }

    @After
    public void stop() {
        app.close();
        System.clearProperty(VerificationBackend.FLAGS_SETTING);
    }

    /** The device's H.264 and AAC encoders (Robolectric's codec shadows, which pass their input on). */
    private static void encoders() {
        // The fake encoder copies each input buffer straight to its output, so nothing is really
        // compressed.
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        for (String mime : new String[] {"video/avc", "audio/mp4a-latm"}) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, mime);
            // MediaCodecList only finds an encoder for a MIME type once it is registered here;
            // only the video codec declares a colour format (flexible YUV 4:2:0), and the audio
            // codec passes null.
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(mime + ".encoder").setIsEncoder(true)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0]).setColorFormats(mime.startsWith("video") ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : null).build()).build());
            // The name must match the one in the codec info above, or the registered behaviour is
            // not attached to the listed codec.
            ShadowMediaCodec.addEncoder(mime + ".encoder", new ShadowMediaCodec.CodecConfig(65536, 65536, copy));
        }
        // The microphone gives its (silent) sound as it comes, 8000 16-bit samples a second.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
                // 8000 samples of 2 bytes each make 16000 bytes a second, which is 16 bytes a
                // millisecond; a read of 3200 bytes therefore sleeps 200 ms, like a real
                // microphone. An interrupt ends the read with 0 bytes.
                try { Thread.sleep(size / 16); } catch (InterruptedException e) { return 0; }
                // The whole request is reported as read without writing into the buffer.
                return size;
            }
        });
    }

    @Test
    public void eachPhotoStepsVideoGoesUpBesideItsPhoto() throws Exception {
        // The encoders and microphone must be in place before app.start(), since recording looks
        // them up once the flow runs.
        encoders();
        System.setProperty(VerificationBackend.FLAGS_SETTING, "documentSelectEnabled=true,finishedScreenEnabled=true,videoRecordingRequired=true");
        // The camera controller reads its picture from this property, using the same scene builder
        // as PhotoCaptureTest.
        System.setProperty(LifecycleCameraController.SETTING, PhotoCaptureTest.scene(0xFFE0AC69, 0xFF808080));
        app.start();
        app.toFlowScreen("Germ", UiDocument.IdCard.INSTANCE);
        // The lambda yields null until the Upload screen is current, which keeps waitFor polling.
        app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.Upload ? true : null);
        // The ID card's steps, each photo with its video.
        app.waitFor(() -> uploaded(app.activity()).size() == 8 ? true : null);
        // Sorting makes the check independent of upload order; photo names end in "-pre" and video
        // names start with "video:".
        assertEquals(List.of("document-and-face-pre", "document-back-pre", "document-front-pre", "face-pre", "video:document-and-face",
                "video:document-back", "video:document-front", "video:face"), uploaded(app.activity()).stream().sorted().collect(Collectors.toList()));
    }
}
