/*
 * Records about 900 ms of camera frames and microphone sound with Recorder, on shadow encoders
 * whose codec copies input to output unchanged. The camera controller's analyzer hands each frame
 * to recorder.encode. The listener logs each callback, so the test checks the order recording,
 * saved, stopped and a file bigger than one codec buffer.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.util.Size;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlinx.coroutines.Deferred;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Camera frames and microphone sound recorded into a file: Recorder → VideoRecorder on MediaCodec, MediaMuxer and AudioRecordSource. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    @Test
    public void recordsFramesAndSoundIntoFile() throws Exception {
        // Codec body that puts each input buffer into the output unchanged.
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> out.put(in);
        // These names must match the encoder names in VideoParameters and AudioSettings below, or
        // no codec is found.
        for (String name : new String[] {"avc.encoder", "aac.encoder"}) {
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).build());
            // 6144 for both buffer sizes; the saved check compares the file length against the
            // same number.
            ShadowMediaCodec.addEncoder(name, new ShadowMediaCodec.CodecConfig(6144, 6144, copy));
        }
        File dir = java.nio.file.Files.createTempDirectory("video").toFile();
        File scene = new File(dir, "face.png");
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", scene);
        // Points the controller's SETTING property at the 64 by 64 image written above, matching
        // the 64 by 64 video size.
        System.setProperty(LifecycleCameraController.SETTING, scene.getPath());

        List<String> events = new ArrayList<>();
        Recorder recorder = new Recorder(new MediaCodecFactory(), dir, new Recorder.Listener() {
            // The completion handed over is not awaited; only the call is logged.
            public void onRecordingCompletion(Deferred<Boolean> completion) { events.add("recording"); }
            public void onRecordingFailure(RecordingFailure failure) { events.add("failed " + failure); }
            public void onRecordingStopped() { events.add("stopped"); }
            public void onRecordingSaved(VideoConfiguration c, File file, long utc, long ms) {
                // Logs the metadata context, the file name, and whether the file is longer than
                // 6144 bytes.
                events.add("saved " + c.getContext() + " " + file.getName() + " " + (file.length() > 6144));
            }
        });
        // The recorder is started before the camera binds, so the first analysed frame already has
        // a running recorder.
        recorder.start(new VideoConfiguration(MetadataContext.FACE, "video.mp4", VideoResolution.R360P, 12_000_000L,
                new VideoParameters(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4, "avc.encoder", "video/avc", 125000, 5, 10, new Size(64, 64), true),
                new AudioSettings("aac.encoder", "audio/mp4a-latm", 16000, 1, 64000)),
            new AudioRecordSource(new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 4096), 4096));

        // Minimal lifecycle owner for bindToLifecycle.
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
            public Lifecycle getLifecycle() { return lifecycle; }
        };
        ExecutorService analysis = Executors.newSingleThreadExecutor();
        LifecycleCameraController camera = new LifecycleCameraController(RuntimeEnvironment.getApplication());
        // Each frame is closed after encoding so the analyzer can deliver the next one.
        camera.setImageAnalysisAnalyzer(analysis, image -> { recorder.encode(image); image.close(); });
        camera.bindToLifecycle(owner);
        // Real time the camera runs.
        Thread.sleep(900);
        camera.unbind();
        // Shutting down and awaiting the executor ensures no encode call is still running when
        // stop is called.
        analysis.shutdown();
        assertTrue(analysis.awaitTermination(1, TimeUnit.SECONDS));
        recorder.stop();

        // Events in this order, with the saved file longer than 6144 bytes.
        assertEquals(List.of("recording", "saved FACE video.mp4 true", "stopped"), events);
    }
}
