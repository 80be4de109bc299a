package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.garsavex.Configuration;
import com.garsavex.Sdk;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.garsavex.views.GarsavexButton;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import javax.imageio.ImageIO;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Flow screen's joins as the app starts the flow: the screen list, resubmission, in-flow feedback, the MRZ to the chip read. */
@RunWith(RobolectricTestRunner.class)
public class FlowJoinsTest {
    private final StandInServer server = StandInServer.start(0);
    private final VerificationBackend backend = new VerificationBackend(server);
    private static final String EXTRA = GarsavexActivity.class.getName();

    public FlowJoinsTest() throws java.io.IOException {}

    @After
    public void stop() {
        server.stop();
    }

    /** The session start as the app runs it, until it relaunches the flow. */
    private Intent relaunch(String sessionUrl) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, sessionUrl)).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private static void idleWhile(java.util.function.BooleanSupplier busy) throws InterruptedException {
        for (int i = 0; i < 300 && busy.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    @Test
    public void proofOfAddressChoiceOnlyInSessionsWithAProofOfAddress() throws Exception {
        NavigationState plain = relaunch(backend.createSession()).getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
        assertFalse(plain.getScreens().contains(FlowScreen.PoaDocumentSelect));
        NavigationState poa = relaunch(backend.createSession(true)).getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
        assertTrue(poa.getScreens().contains(FlowScreen.PoaDocumentSelect));
    }

    @Test
    public void resubmittedSessionContinuesWithItsDocumentSteps() throws Exception {
        String url = backend.createSession();
        // An ID card session whose back side is missing, submitted and decided: resubmission requested.
        SessionArguments args = SessionArgumentsFactory.INSTANCE.create(url, new Configuration.Builder().build());
        VerificationApi api = VerificationApiFactory.provide(
                SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
        String id = ((BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, java.util.Map.of(), c))).getValue()).getSessions().get(0).getId();
        call((s, c) -> api.uploadDocuments(id, new DocumentRequestPayload("ID_CARD", "EE"), c));
        call((s, c) -> api.updateVerification(id, new StatusPayload("started"), c));
        UploadManagerImpl uploads = new UploadManagerImpl(api, new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), java.util.Collections.emptyMap())));
        for (String context : new String[]{"document-front", "face"}) {
            MediaItem media = new MediaItem(id, picture(200), context, "ID_CARD", null, null);
            call((s, c) -> uploads.upload(media, c));
        }
        call((s, c) -> api.updateVerification(id, new StatusPayload("submitted"), c));
        Thread.sleep(1100);

        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, relaunch(url)).setup().get();
        assertEquals(FlowScreen.Resubmission, flow.getNavigationManager().getCurrentScreen());
        ViewGroup feedback = (ViewGroup) flow.getScreenHost().getCurrentScreen().getView();
        feedback.getChildAt(feedback.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlowScreen.Flow, flow.getNavigationManager().getCurrentScreen());
    }

    private static File picture(int grey) throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, grey * 0x010101);
        File file = File.createTempFile("picture", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
