/*
 * Drives the upload path end to end under Robolectric against a local server. Each test opens a
 * session and uploads generated grey JPEGs through UploadManagerImpl. It then checks in-flow
 * feedback events, the submit-and-decide frames, resubmission feedback after a relaunch, or an
 * upload cut short by a timeout. The fields are built per test instance, so every test gets its
 * own server, session, client, state and upload manager, and stop() closes the server after each
 * one. call() bridges the suspend APIs into blocking Java.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import com.garsavex.sdk.views.base.verification.AppFlow;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.Configuration;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upload area against the stand-in server: in-flow feedback with retake, and upload -> submitted -> decision. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class UploadFlowTest {
    private final StandInServer server = StandInServer.start(0);
    /**
     * Field initialisers run in order: the server must be up before a session exists on it, and
     * that session URL feeds the arguments the client is built from.
     */
    private final String sessionUrl = new VerificationBackend(server).createSession();
    private final SessionArguments args = SessionArgumentsFactory.INSTANCE.create(sessionUrl, new Configuration.Builder().build());
    private final VerificationApi api = VerificationApiFactory.provide(
            SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
    private final VerificationState state = new VerificationState();
    private final UploadManagerImpl uploads = new UploadManagerImpl(api, new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap())));
    /**
     * Set by start() and read by upload() for each MediaItem, so start() must run first.
     */
    private String id;

    /**
     * Field initialisers run inside the constructor, so it has to declare the IOException they can
     * throw.
     */
    public UploadFlowTest() throws java.io.IOException {}

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void darkPhotoShowsFeedbackAndARetakeReplacesIt() throws Exception {
        start("PASSPORT");
        upload("document-front", 10);
        // An unbounded channel lets the send below finish without a reader, so TRY_AGAIN_CLICK is
        // already queued when the interactor reads its input.
        Channel<InflowAction> input = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        call((s, c) -> input.send(InflowAction.TRY_AGAIN_CLICK, c));
        List<FlowEvent> events = events(input);
        // A grey value of 10 makes a near-black image. The first event shows the too_dark result,
        // and the second puts the user back on the passport step.
        assertEquals("too_dark", ((FlowEvent.ViewStateShow) events.get(0)).getStepResult().getName());
        assertEquals(CaptureStep.TAKE_PHOTO_OF_PASSPORT, ((FlowEvent.ViewStateError) events.get(1)).getStep());

        // A bright retake replaces the front image, and a fresh interactor on the same channel
        // then navigates on instead of showing feedback.
        upload("document-front", 200);
        assertTrue(events(input).get(0) instanceof FlowEvent.ViewStateNavigate);
    }

    @Test
    public void uploadedSessionIsSubmittedAndDecided() throws Exception {
        start("PASSPORT");
        upload("document-front", 200);
        upload("face", 200);
        for (UploadItem upload : uploads.getUploads()) assertTrue(upload.getStatus() instanceof ProcessingState.Completed);

        Intent send = new Intent(RuntimeEnvironment.getApplication(), SendAuthenticationFlowDataToServerService.class)
                .setAction(SendAuthenticationFlowDataToServerService.ACTION_SEND_DATA)
                .putExtra(SendAuthenticationFlowDataToServerService.EXTRA_SESSION_ARGUMENTS, args)
                .putExtra(SendAuthenticationFlowDataToServerService.EXTRA_SESSION, new Session(id, id, null, new AuthenticationFlow(List.of(CaptureStep.TAKE_PORTRAIT), 0, false), List.of()));
        // Creating and starting the service delivers the ACTION_SEND_DATA intent, which sends the
        // session to the server before polling begins.
        Robolectric.buildService(SendAuthenticationFlowDataToServerService.class, send).create().startCommand(0, 1);

        UploadInteractor model = new UploadInteractor(poller(), state);
        Flow<FrameData> frames = (Flow<FrameData>) call((s, c) -> model.getFramesFrom(System.currentTimeMillis(), c));
        List<FrameData> seen = (List<FrameData>) call((s, c) -> FlowKt.toList(frames, new ArrayList<>(), c));
        // The second-to-last frame is the last step, whose index equals the frame list size. The
        // final frame carries the decision.
        assertEquals(model.getFrameList().size(), ((FrameData.Step) seen.get(seen.size() - 2)).getIndex());
        assertEquals(VerificationStatus.approved, ((FrameData.Decision) seen.get(seen.size() - 1)).getEvent().getSessions().get(0).getStatus());
    }

    @Test
    public void missingSideGetsResubmissionFeedback() throws Exception {
        start("ID_CARD");
        upload("document-front", 200);
        upload("face", 200);
        // Submitting through the API and awaiting the decision before relaunching makes the
        // activity open on the outcome. For an ID card with only the front uploaded, the
        // resubmission screen is expected to name document-back.
        call((s, c) -> api.updateVerification(id, new StatusPayload("submitted"), c));
        call((s, c) -> poller().awaitDecision(c));
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, AppFlow.relaunch(sessionUrl)).setup().get();
        assertEquals(FlowScreen.Resubmission, flow.getNavigationManager().getCurrentScreen());
        android.view.ViewGroup feedback = (android.view.ViewGroup) ((ScreenController) flow.getScreenHost().getCurrentScreen()).getView();
        // Child 2 of the feedback view is read as the missing-side label, so a layout change that
        // moves it breaks this check.
        assertEquals("document-back", ((android.widget.TextView) feedback.getChildAt(2)).getText().toString());
    }

    @Test
    public void anUploadCutOffByATimeoutLeavesTheItemAsItWas() throws Exception {
        start("PASSPORT");
        MediaItem front = upload("document-front", 200);
        // A 1 ms timeout cancels the repeated upload, and withTimeoutOrNull returns null instead
        // of throwing. The item that already completed must keep its status, and the manager must
        // not stay uploading.
        call((s, c) -> TimeoutKt.withTimeoutOrNull(1, (s2, c2) -> uploads.upload(front, c2), c));
        assertFalse(uploads.isUploading());
        assertTrue(uploads.getUploads().get(0).getStatus() instanceof ProcessingState.Completed);
    }

    /**
     * Builds a new poller on the shared API and state each call. Its error reporter discards
     * everything.
     */
    private DecisionPollerImpl poller() {
        return new DecisionPollerImpl(api, new ErrorReporter() {
            public void logError(Throwable e) {}
            public void logError(Throwable e, ErrorCategory c) {}
            public void logError(Throwable e, String m, ErrorCategory c) {}
            public void logWarning(Throwable e, ErrorCategory c) {}
            public void logWarning(Throwable e, String m, ErrorCategory c) {}
        }, state);
    }

    private List<FlowEvent> events(Channel<InflowAction> input) throws Exception {
        Analytics analytics = new AnalyticsEventUploader(new EventStore(api, Dispatchers.getIO()), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // A new interactor per call reads the shared input channel and upload manager. Its events
        // are collected into a list, so the flow must complete for this to return.
        InflowInteractor interactor = new InflowInteractor(analytics, uploads, input, server.baseUrl() + "/", List.of(), new FeatureFlags());
        return (List<FlowEvent>) call((s, c) -> FlowKt.toList(interactor.getEvents(), new ArrayList<>(), c));
    }

    private void start(String documentType) throws Exception {
        // Order matters: configuration first, then the session id from getSessionV2, then the
        // document choice, then the status set to started.
        state.setConfiguration((ConfigurationResponse) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getConfigs("en", c))).getValue());
        id = ((BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, java.util.Map.of(), c))).getValue()).getSessions().get(0).getId();
        call((s, c) -> api.uploadDocuments(id, new DocumentRequestPayload(documentType, "US"), c));
        call((s, c) -> api.updateVerification(id, new StatusPayload("started"), c));
    }

    private MediaItem upload(String context, int grey) throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        // grey * 0x010101 copies the value into the red, green and blue bytes, so 10 gives
        // 0x0A0A0A and 200 gives 0xC8C8C8, a flat grey square.
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, grey * 0x010101);
        File file = File.createTempFile(context, ".jpg");
        ImageIO.write(image, "jpg", file);
        MediaItem media = new MediaItem(id, file, context, "PASSPORT", null, null);
        call((s, c) -> uploads.upload(media, c));
        return media;
    }

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        // runBlocking runs the suspend block on the test thread and returns its result as an
        // Object, which callers cast.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
