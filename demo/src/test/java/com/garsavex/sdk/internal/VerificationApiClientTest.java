/*
 * Exercises the SDK's HTTP client and event uploads against a local server under Robolectric. Each
 * test starts its own server and stops it in finally, and two tests then call again after the stop
 * to reach the offline path. api() turns a session URL into a VerificationApi the same way every
 * time. uploader() wraps a fresh API in an EventStore and AnalyticsEventUploader on the IO
 * dispatcher, and upload() posts a generated JPEG.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK's client against the stand-in server: a session URL split by SessionArgumentsFactory, the session client
 * (token header) and VerificationApi built by VerificationApiFactory on the SDK's Moshi; analytics events through
 * AnalyticsEventUploader and EventStore.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationApiClientTest {

    /**
     * Runs the suspend block on the calling thread and hands back its untyped result for the
     * caller to cast.
     */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static VerificationApi api(String sessionUrl) {
        // Each call parses the URL afresh and builds a new client, so a client made after
        // server.stop() points at a closed server.
        SessionArguments args = SessionArgumentsFactory.INSTANCE.create(sessionUrl, new Configuration.Builder().build());
        return VerificationApiFactory.provide(
                SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
    }

    @Test
    public void callsAnswerSuccessErrorOrException() throws Exception {
        StandInServer server = StandInServer.start(0);
        String sessionUrl;
        try {
            sessionUrl = new VerificationBackend(server).createSession();
            VerificationApi api = api(sessionUrl);
            ConfigurationResponse config = (ConfigurationResponse) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getConfigs("en", c))).getValue();
            assertEquals(server.baseUrl() + "/", config.getHostname());

            BrowserEvent session = (BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, java.util.Map.of(), c))).getValue();
            String id = session.getSessions().get(0).getId();
            // ID_CARD with US is refused: the call returns an ErrorResult carrying status 400 and
            // the server's body code, rather than throwing.
            ApiResult.ErrorResult<?> refused = (ApiResult.ErrorResult<?>) call((s, c) -> api.uploadDocuments(id, new DocumentRequestPayload("ID_CARD", "US"), c));
            assertEquals(400, refused.getCode());
            assertEquals("E00024", refused.getBody().getCode());
        } finally {
            server.stop();
        }
        // After the stop, a new client's call is expected to come back as ExceptionResult, the
        // third ApiResult shape, because the connection itself fails.
        assertTrue(call((s, c) -> api(sessionUrl).getConfigs("en", c)) instanceof ApiResult.ExceptionResult);
    }

    @Test
    public void analyticsEventsReachTheServerOrWaitForRetry() throws Exception {
        StandInServer server = StandInServer.start(0);
        VerificationBackend backend = new VerificationBackend(server);
        String sessionUrl = backend.createSession();
        try {
            AnalyticsEventUploader analytics = uploader(sessionUrl);
            analytics.logEvent(new EventWithExperiments(CameraStarted.INSTANCE, null));
            // Events go out on a background scope, so the test polls up to 300 times at 10 ms,
            // about 3 s, before reading the first recorded event.
            for (int i = 0; i < 300 && backend.events.isEmpty(); i++) Thread.sleep(10);
            assertEquals("camera_started", backend.events.get(0).get("name"));
            assertFalse(analytics.hasPendingEvents());
        } finally {
            server.stop();
        }
        // A new uploader made after the stop cannot deliver, so its event should stay pending. The
        // loop waits the same 3 s for hasPendingEvents to turn true.
        AnalyticsEventUploader offline = uploader(sessionUrl);
        offline.logEvent(new EventWithExperiments(CameraStarted.INSTANCE, null));
        for (int i = 0; i < 300 && !offline.hasPendingEvents(); i++) Thread.sleep(10);
        assertTrue(offline.hasPendingEvents());
    }

    @Test
    public void crashReportReachesTheServerAndAnalytics() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            String sessionUrl = backend.createSession();
            ErrorReport report = new ErrorReport("boom", "fatal", null, new DeviceInfo("brand", "model", "device", "android", "15"),
                    java.util.List.of(new ErrorReport.ExceptionInfo("IllegalStateException", "boom",
                            java.util.List.of(new ErrorReport.StackFrameInfo("run", "sdk", "Flow.kt", 3)))));
            // The submitter posts the report through the API and also logs an analytics event
            // through the uploader; the two assertions check both.
            ReportSubmitter submitter = new ReportSubmitter(api(sessionUrl), new ReportMapper(), uploader(sessionUrl), new SeverityMapper());
            call((s, c) -> submitter.send(report, c));
            // The recorded crash report keeps its body under "payload", which is read as a map to
            // reach the message.
            assertEquals("boom", ((java.util.Map<?, ?>) backend.crashReports.get(0).get("payload")).get("message"));
            for (int i = 0; i < 300 && backend.events.isEmpty(); i++) Thread.sleep(10);
            assertEquals("sdk_message", backend.events.get(0).get("name"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void darkImageGetsFeedbackAndTheDecisionFollowsTheAcceptedImages() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationApi api = api(new VerificationBackend(server).createSession());
            VerificationState state = new VerificationState();
            state.setConfiguration((ConfigurationResponse) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getConfigs("en", c))).getValue());
            BrowserEvent session = (BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, java.util.Map.of(), c))).getValue();
            String id = session.getSessions().get(0).getId();
            call((s, c) -> api.uploadDocuments(id, new DocumentRequestPayload("PASSPORT", "US"), c));
            call((s, c) -> api.updateVerification(id, new StatusPayload("started"), c));
            // A grey value of 10 comes back with a too_dark reason. The retake at 200 returns an
            // image with no findings, so isEmpty is true.
            assertEquals("too_dark", upload(api, id, "document-front", 10).getFailedReasonDetails().get(0).getName());
            assertTrue(upload(api, id, "document-front", 200).isEmpty());
            upload(api, id, "face", 200);
            // Marking the session submitted is what the poller waits on; awaitDecision then
            // returns the decided BrowserEvent.
            call((s, c) -> api.updateVerification(id, new StatusPayload("submitted"), c));
            // Every reporter method does nothing, so polling errors are dropped here.
            DecisionPollerImpl poller = new DecisionPollerImpl(api, new ErrorReporter() {
                public void logError(Throwable e) {}
                public void logError(Throwable e, ErrorCategory c) {}
                public void logError(Throwable e, String m, ErrorCategory c) {}
                public void logWarning(Throwable e, ErrorCategory c) {}
                public void logWarning(Throwable e, String m, ErrorCategory c) {}
            }, state);
            BrowserEvent decided = (BrowserEvent) call((s, c) -> poller.awaitDecision(c));
            assertEquals(VerificationStatus.approved, decided.getSessions().get(0).getStatus());
        } finally {
            server.stop();
        }
    }

    private static UploadResponse.Image upload(VerificationApi api, String id, String context, int grey) throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // Each pixel gets grey in all three colour bytes: 10 gives 0x0A0A0A and 200 gives
        // 0xC8C8C8.
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, grey * 0x010101);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        // The image travels as an image/jpeg body. The context string in ImageMetadata, such as
        // document-front or face, is what the tests vary between uploads.
        RequestBody payload = RequestBody.create(jpeg.toByteArray(), MediaType.get("image/jpeg"));
        return (UploadResponse.Image) ((ApiResult.SuccessResult<?>) call((s, c) ->
                api.uploadImages(id, payload, new ImageUploadData(new ImageMetadata(context)), true, true, false, "en", c))).getValue();
    }

    private static AnalyticsEventUploader uploader(String sessionUrl) {
        // Builds a new EventStore and scope for each uploader, so the offline uploader's pending
        // events stay apart from the online one's.
        return new AnalyticsEventUploader(new EventStore(api(sessionUrl), Dispatchers.getIO()), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
