package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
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
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Upload job: the captured media go up, the service marks the verification submitted, the upload model walks the decision steps and brings the decision. */
@RunWith(RobolectricTestRunner.class)
public class UploadDecisionTest {

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void uploadedSessionIsSubmittedAndDecided() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(new VerificationBackend(server).createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            VerificationState state = new VerificationState();
            state.setConfiguration((ConfigurationResponse) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getConfigs("en", c))).getValue());
            String id = ((BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, java.util.Map.of(), c))).getValue()).getSessions().get(0).getId();
            call((s, c) -> api.uploadDocuments(id, new DocumentRequestPayload("PASSPORT", "US"), c));
            call((s, c) -> api.updateVerification(id, new StatusPayload("started"), c));

            UploadManagerImpl uploads = new UploadManagerImpl(api, new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap())));
            for (String context : List.of("document-front", "face")) {
                MediaItem media = new MediaItem(id, photo(context), context, "PASSPORT", null, null);
                call((s, c) -> uploads.upload(media, c));
            }
            for (UploadItem upload : uploads.getUploads()) assertTrue(upload.getStatus() instanceof ProcessingState.Completed);

            Intent send = new Intent(RuntimeEnvironment.getApplication(), SendAuthenticationFlowDataToServerService.class)
                    .setAction(SendAuthenticationFlowDataToServerService.ACTION_SEND_DATA)
                    .putExtra(SendAuthenticationFlowDataToServerService.EXTRA_SESSION_ARGUMENTS, args)
                    .putExtra(SendAuthenticationFlowDataToServerService.EXTRA_SESSION, new Session(id, id, null, new AuthenticationFlow(List.of(CaptureStep.TAKE_PORTRAIT), 0, false), List.of()));
            Robolectric.buildService(SendAuthenticationFlowDataToServerService.class, send).create().startCommand(0, 1);

            UploadInteractor model = new UploadInteractor(new DecisionPollerImpl(api, new ErrorReporter2() {
                public void logError(Throwable e) {}
                public void logError(Throwable e, ErrorCategory c) {}
                public void logError(Throwable e, String m, ErrorCategory c) {}
                public void logWarning(Throwable e, ErrorCategory c) {}
                public void logWarning(Throwable e, String m, ErrorCategory c) {}
            }, state), state);
            Flow<FrameData> frames = (Flow<FrameData>) call((s, c) -> model.getFramesFrom(System.currentTimeMillis(), c));
            List<FrameData> seen = (List<FrameData>) call((s, c) -> FlowKt.toList(frames, new ArrayList<>(), c));
            assertEquals(model.getFrameList().size() + 1, seen.size());
            assertEquals(model.getFrameList().size(), ((FrameData.Step) seen.get(seen.size() - 2)).getIndex());
            FrameData.Decision decision = (FrameData.Decision) seen.get(seen.size() - 1);
            assertEquals(VerificationStatus.approved, decision.getEvent().getSessions().get(0).getStatus());
        } finally {
            server.stop();
        }
    }

    private static File photo(String name) throws Exception {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) image.setRGB(x, y, 200 * 0x010101);
        File file = File.createTempFile(name, ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
