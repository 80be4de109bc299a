package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import com.garsavex.Branding;
import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.squareup.picasso.Picasso;
import java.io.ByteArrayInputStream;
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

/** Proof of address: a picked PDF goes up as a blob of the address verification, and the flow goes on. */
@RunWith(RobolectricTestRunner.class)
public class ProofOfAddressCaptureTest {
    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null);
    }

    @Test
    public void pickedPdfIsUploadedAndTheFlowGoesOn() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            String sessionUrl = new VerificationBackend(server).createSession(true);
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(sessionUrl, new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            BrowserEvent started = (BrowserEvent) ((ApiResult.SuccessResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
            String poaId = started.getSessions().get(1).getId();

            Robolectric.setupContentProvider(PoaFileCheckTest.Docs.class, "poa.docs");
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            AtomicBoolean movedOn = new AtomicBoolean();
            FlowHost host = (FlowHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{FlowHost.class},
                    (proxy, method, a) -> { if (method.getName().equals("onCancelled")) movedOn.set(true); return null; });
            AnalyticsEventUploader analytics = new AnalyticsEventUploader(new EventStore(api, Dispatchers.getIO()), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            SessionStateHolder device = () -> new DeviceInfo("brand", "model", "device", "android", "15");
            ErrorReporter errors = new ErrorReporter(new ErrorReporter3(new ReportSubmitter(api, new ReportMapper(), analytics, new SeverityMapper()),
                    device, new SeverityMapper(), new ThrowableMapper()), Dispatchers.getIO(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
            LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
            UploadManagerImpl uploads = new UploadManagerImpl(api, language);
            NetworkDependencies services = new NetworkDependencies(api, analytics, uploads, errors, none(DetectorProvider.class), language,
                    StorageModule.INSTANCE.provideMoshi(), new Picasso.Builder(activity));
            Session session = new Session("s", started.getSessions().get(0).getId(), poaId,
                    new AuthenticationFlow(List.of(CaptureStep.TAKE_PROOF_OF_ADDRESS_V2), 0, false), List.of());
            MediaStorage storage = new MediaStorage(Files.createTempDirectory("poa").toFile());

            ProofOfAddressPresenter presenter = new ProofOfAddressPresenter(activity, host, true,
                    new ThemeDrawables(activity, new InternalBranding(new Branding.Builder().build())), language.getStrings(), new CameraProvider(),
                    session, new MediaFileWriter(storage, errors), new PictureStorage(storage, errors), SchedulerProvider.INSTANCE.main(), services,
                    new FeatureFlags(Collections.emptyMap()), none(VideoRecorderCallback.class));
            assertTrue(presenter.accepts(CaptureStep2.ADDRESS_V2));
            presenter.create();
            presenter.start();
            presenter.showStep(CaptureStep.TAKE_PROOF_OF_ADDRESS_V2);
            Uri pdf = Uri.parse("content://poa.docs/bill.pdf?type=application/pdf");
            shadowOf(activity.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream("%PDF-1.4 bill".getBytes()));
            presenter.onFilesSelected(List.of(pdf));
            for (int i = 0; i < 300 && !movedOn.get(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }

            assertTrue(movedOn.get());
            UploadItem upload = uploads.getUploads().get(0);
            assertEquals(poaId, upload.getMedia().getSessionId());
            assertTrue(upload.getMedia().getBlobData() != null && upload.getStatus() instanceof ProcessingState.Completed);
        } finally {
            server.stop();
        }
    }
}
