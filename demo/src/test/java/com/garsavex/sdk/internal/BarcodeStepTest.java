/*
 * Builds a barcode capture presenter by hand from real SDK parts. These are an API client for a
 * server started for the test, analytics and error reporting on the IO dispatcher, an upload
 * manager, and picture storage in a temp directory. The session's flow holds only the driving
 * licence back scan. The camera is pointed at a PDF417 image before the presenter is created. The
 * main looper is then advanced until the host proxy sees onComplete, after which the first upload
 * is checked.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.activity.ComponentActivity;
import com.garsavex.Branding;
import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.pdf417.PDF417Writer;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driving licence's barcode step: the PDF417 in front of the camera is read, its picture stored and uploaded, the flow goes on. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeStepTest {
    @Test
    public void pdf417IsStoredUploadedAndTheFlowGoesOn() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String sessionUrl = new VerificationBackend(server).createSession();
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(sessionUrl, new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            // Blocks until the session request returns and takes its value; the cast throws if the
            // result is not a success.
            BrowserEvent started = (BrowserEvent) ((ApiResult.SuccessResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
            String verificationId = started.getSessions().get(0).getId();
            // Sets the PDF417 of the shared AAMVA text as the image the camera sees, before the
            // presenter is created below.
            CameraScanTest.showToCamera(new PDF417Writer().encode(CodeReaderTest.AAMVA, BarcodeFormat.PDF_417, 600, 240));

            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            AtomicBoolean movedOn = new AtomicBoolean();
            // In this host proxy only onComplete matters, and it sets movedOn; every call returns
            // null.
            FlowHost host = (FlowHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{FlowHost.class},
                    (proxy, method, a) -> { if (method.getName().equals("onComplete")) movedOn.set(true); return null; });
            AnalyticsEventUploader analytics = new AnalyticsEventUploader(new EventStore(api, Dispatchers.getIO()), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            // Fixed device details for error reports.
            SessionStateHolder device = () -> new DeviceInfo("brand", "model", "device", "android", "15");
            ErrorReporterImpl errors = new ErrorReporterImpl(new ErrorReportSender(new ReportSubmitter(api, new ReportMapper(), analytics, new SeverityMapper()),
                    device, new SeverityMapper(), new ThrowableMapper()), Dispatchers.getIO(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
            UploadManagerImpl uploads = new UploadManagerImpl(api, language);
            FeatureFlags flags = new FeatureFlags(Collections.emptyMap());
            // Session id "s", the server's verification id, and a flow with a single step, so the
            // barcode scan is the whole flow.
            Session session = new Session("s", verificationId, null,
                    new AuthenticationFlow(List.of(CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK), 0, false), List.of());
            MediaStorage storage = new MediaStorage(Files.createTempDirectory("barcode").toFile());
            // disk is passed to the presenter twice below, ui once.
            Scheduler ui = SchedulerProvider.INSTANCE.main(), disk = SchedulerProvider.INSTANCE.diskIO();

            BarcodeCapturePresenter presenter = new BarcodeCapturePresenter(activity, host, new SystemClock(), analytics, errors, flags, session,
                    language, new InternalBranding(new Branding.Builder().build()), new PictureStorage(storage, errors), uploads, disk, disk, ui,
                    language.getStrings());
            assertTrue(presenter.accepts(PhotoContext.DOCUMENT_BACK_BARCODE));
            presenter.showStep(CaptureStep.SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK);
            presenter.create();
            // Each round advances the main looper's clock by 50 ms and sleeps 10 ms so background
            // work can run. 300 rounds allow 15 s of looper time and at least 3 s of real time.
            for (int i = 0; i < 300 && !movedOn.get(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }

            assertTrue(movedOn.get());
            // The first upload must be the barcode picture: context document-back-barcode, status
            // completed, and its file still on disk.
            UploadItem upload = uploads.getUploads().get(0);
            assertEquals("document-back-barcode", upload.getMedia().getContext());
            assertTrue(upload.getStatus() instanceof ProcessingState.Completed);
            assertTrue(upload.getMedia().getFile().isFile());
        } finally {
            // Stops the server even if an assertion failed.
            server.stop();
        }
    }
}
