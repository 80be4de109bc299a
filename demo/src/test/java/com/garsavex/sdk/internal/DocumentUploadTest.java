/*
 * Saves a capture step's JPEG through DocumentUploadRepository, checks the file name it chooses,
 * and uploads pictures to the server to see which are accepted or rejected. The repository is
 * built over a one-step Session named "s" that reuses the server session's id, picture storage in
 * a temporary directory, and a real UploadManagerImpl. savePhoto reports stored files through a
 * callback posted to the main scheduler. uploadIdCard suspends and returns the server's verdict as
 * a PhotoUploadResult.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A capture step's picture stored under the session's name and checked by the stand-in server (DocumentUploadRepository). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentUploadTest {
    /**
     * A 64x48 bitmap filled with one colour and compressed as a JPEG at quality 90; white is
     * accepted and black is refused.
     */
    private static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void storedPictureIsAcceptedUnlessTooDark() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(new VerificationBackend(server).createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            BrowserEvent started = (BrowserEvent) ((ApiResult.SuccessResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
            // The flow holds only TAKE_PHOTO_OF_ID_CARD_FRONT at position 0; the id comes from the
            // first session the server returned.
            Session session = new Session("s", started.getSessions().get(0).getId(), null,
                    new AuthenticationFlow(List.of(CaptureStep.TAKE_PHOTO_OF_ID_CARD_FRONT), 0, false), List.of());
            LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
            // Only the three-argument logError throws, so an error reported with a message fails
            // the test, while the other calls pass silently.
            ErrorReporter errors = new ErrorReporter() {
                public void logError(Throwable e) {}
                public void logError(Throwable e, ErrorCategory c) {}
                public void logError(Throwable e, String m, ErrorCategory c) { throw new AssertionError(e); }
                public void logWarning(Throwable e, ErrorCategory c) {}
                public void logWarning(Throwable e, String m, ErrorCategory c) {}
            };
            File dir = Files.createTempDirectory("upload").toFile();
            // The last argument always returns Outcome.Nothing.
            DocumentUploadRepository repository = new DocumentUploadRepository(session, new PictureStorage(new MediaStorage(dir), errors),
                    new UploadManagerImpl(api, language), language, new FeatureFlags(Collections.emptyMap()), SchedulerProvider.INSTANCE.main(),
                    (request, c) -> Outcome.Nothing.INSTANCE);

            List<DocumentFile> stored = new ArrayList<>();
            // The callback appends every file that savePhoto reports; stored.get(0) is therefore
            // the first file saved.
            repository.savePhoto(PhotoContext.DOCUMENT_FRONT, jpeg(0xFFFFFFFF), files -> { stored.addAll(files); return Unit.INSTANCE; });
            // The callback is delivered through the main scheduler, so the main looper must be
            // drained before stored holds anything.
            shadowOf(Looper.getMainLooper()).idle();
            // The file name combines the session name "s" with the photo context and a "-pre"
            // suffix, giving "s-document-front-pre" inside the temporary directory.
            assertEquals(new File(dir, "s-document-front-pre"), stored.get(0).toFile());
            assertEquals(PhotoUploadResult.Accepted.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> repository.uploadIdCard(PhotoContext.DOCUMENT_FRONT, stored.get(0).toFile(), c)));

            File dark = new File(dir, "dark.jpg");
            // The dark picture is written straight to disk and skips savePhoto, so only the
            // server's check applies to it.
            Files.write(dark.toPath(), jpeg(0xFF000000));
            PhotoUploadResult.Rejected rejected = (PhotoUploadResult.Rejected) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> repository.uploadIdCard(PhotoContext.DOCUMENT_FRONT, dark, c));
            // The reason is passed as the assertion message, so a failure shows what the server
            // actually said.
            assertTrue(rejected.getReason(), rejected.getReason().contains("too_dark"));
        } finally {
            server.stop();
        }
    }
}
