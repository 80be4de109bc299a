package com.garsavex.sdk.internal;

import static com.garsavex.sdk.views.base.verification.AppFlow.await;
import static com.garsavex.sdk.views.base.verification.AppFlow.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garsavex.Configuration;
import com.garsavex.GeneralConfig;
import com.garsavex.R;
import com.garsavex.sdk.camera.view.LifecycleCameraController;
import com.garsavex.sdk.internal.permission.AndroidPermissions;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.sdk.views.base.verification.AppFlow;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.stubs.nfc.SimulatedChip;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Flow screen's joins: from the demo's welcome screen, dark photos' in-flow feedback and a passport's chip read
 * with the MRZ of its photo; from the SDK's start on a session, the screen list, the chip step's rule, a resubmitted
 * session's steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowJoinsTest {
    private final StandInServer server = StandInServer.start(0);
    private final VerificationBackend backend = new VerificationBackend(server);
    private static final String EXTRA = GarsavexActivity.class.getName();
    private AppFlow app;

    public FlowJoinsTest() throws java.io.IOException {}

    @After
    public void stop() {
        server.stop();
        if (app != null) app.close();
        System.clearProperty(VerificationBackend.FLAGS_SETTING);
    }


    /**
     * From the demo's welcome screen (a session with [flags], the camera seeing [scene]) through the intro (camera
     * granted), the choice of [country] and [document], to the Flow screen; returns the app.
     */
    private AppFlow flow(String flags, String scene, String country, UiDocument document) throws Exception {
        System.setProperty(VerificationBackend.FLAGS_SETTING, flags);
        System.setProperty(LifecycleCameraController.SETTING, scene);
        app = new AppFlow();
        app.start();
        app.toFlowScreen(country, document);
        app.waitForScreen(FlowModel.class);
        return app;
    }

    /** A camera scene: a face (a skin-coloured oval) amid [background] (framed in blue unless black), [mrz] lines at the foot. */
    static String scene(int background, String... mrz) throws Exception {
        BufferedImage image = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(background == 0 ? 0 : 0x203080));
        g.fillRect(0, 0, 1000, 700);
        g.setColor(new Color(background));
        g.fillRect(10, 10, 980, 680);
        g.setColor(new Color(0xE0AC69));
        g.fillOval(325, 120, 350, 440);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 30));
        for (int i = 0; i < mrz.length; i++) g.drawString(mrz[i], 24, 610 + 45 * i);
        g.dispose();
        File file = File.createTempFile("scene", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** Passport sessions without the picture of the passport held by its owner. */
    private static final String PASSPORT = "documentSelectEnabled=true,documentStepEnabled=false";

    @Test
    public void darkPhotosGetFeedbackTheirRetakesTooThenContinueGoesOn() throws Exception {
        flow(PASSPORT, scene(0), "Germ", UiDocument.Passport.INSTANCE);
        // The passport's photo, then the selfie: each too dark; a first feedback offers the retake only, the retake's continue too.
        for (int picture = 0; picture < 2; picture++) {
            View retake = app.<View>waitFor(() -> {
                View shown = app.activity().findViewById(R.id.inflowEndBtnContinue);
                return shown != null && shown.getVisibility() == View.GONE ? app.activity().findViewById(R.id.inflowEndBtnTryAgain) : null;
            });
            assertEquals("The picture is too dark", ((TextView) app.activity().findViewById(R.id.inflowEndTitle)).getText().toString());
            retake.performClick();
            app.<View>waitFor(() -> {
                View shown = app.activity().findViewById(R.id.inflowEndBtnContinue);
                return shown != null && shown.getVisibility() == View.VISIBLE ? shown : null;
            }).performClick();
        }
        app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.Upload ? true : null);
        assertEquals(List.of("document-front-pre", "face-pre", "document-front-pre", "face-pre"), uploaded(app.activity()));
    }

    /** The device reads chips: NFC feature, permission, adapter on; returns the adapter. */
    private static NfcAdapter nfcDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.NFC);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(nfc).setEnabled(true);
        return nfc;
    }

    @Test
    @Config(shadows = NfcChipReadTest.ChipIsoDep.class)
    public void passportChipIsReadWithTheMrzOfItsPhoto() throws Exception {
        SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.PACE_GM);
        NfcChipReadTest.ChipIsoDep.next = chip;
        NfcAdapter nfc = nfcDevice();
        flow(PASSPORT + ",nfc_enabled=true", scene(0xFFFFFF, chip.getMrzLines().substring(0, 44), chip.getMrzLines().substring(44)),
                "Germ", UiDocument.Passport.INSTANCE);
        List<String> sent = new CopyOnWriteArrayList<>();
        app.activity().getSessionServices().getUploadManager().addStatusListener(new UploadManager.UploadStatusListener() {
            @Override public void onStatusChanged(ResultStatus status) {}
            @Override public void onUploadChanged(UploadItem upload) {
                if (upload.getStatus() instanceof ProcessingState.Uploading) sent.add(upload.getMedia().getContext());
            }
        });
        // The passport's photo; past the chip's instructions (no MRZ to type: the photo's is confident), the tag, the read chip's data; the selfie.
        app.<View>waitFor(() -> app.activity().findViewById(R.id.continueButton)).performClick();
        app.<View>waitFor(() -> app.activity().findViewById(R.id.btnContinue));
        shadowOf(nfc).dispatchTagDiscovered(Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L));
        app.<View>waitFor(() -> {
            View done = app.activity().findViewById(R.id.btnContinue);
            return done != null && done.getVisibility() == View.VISIBLE ? done : null;
        }).performClick();
        // Each sent once (the in-flow feedback came after their uploads, not sending those still going up again).
        app.waitFor(() -> app.activity().getNavigationManager().getCurrentScreen() == FlowScreen.Upload && uploaded(app.activity()).size() == 3 ? true : null);
        assertEquals(List.of("document-front-pre", "document-nfc", "face-pre"), uploaded(app.activity()));
        assertEquals(uploaded(app.activity()), sent);
        // The upload screen's service sends them; the decision ends the flow.
        Robolectric.buildService(SendAuthenticationFlowDataToServerService.class,
                app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())).create().startCommand(0, 1);
        app.waitFor(() -> app.activity().isFinishing() ? true : null);
        assertEquals("DONE", shadowOf(app.activity()).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_STATUS));
    }

    /**
     * The chip step's rule (DocumentSupportChecker, as SessionFragment makes it) on the flags and chip countries of a
     * session's start, on a device that reads chips: a US passport (no chip country in the configuration) and a
     * session without nfc_enabled get no chip step.
     */
    @Test
    public void chipStepOnlyInAChipCountryWithNfcEnabled() throws Exception {
        nfcDevice();
        assertEquals(UnsupportedReason.COUNTRY_UNSUPPORTED, chipRule(Map.of("nfc_enabled", "true"), "US"));
        assertEquals(UnsupportedReason.FLAG_DISABLED, chipRule(Map.of(), "DE"));
    }

    private UnsupportedReason chipRule(Map<String, String> flags, String country) throws Exception {
        FeatureFlags started = AppFlow.relaunch(backend.createSession(false, flags)).<StartSessionData>getParcelableExtra(EXTRA + ".START_SESSION_DATA").getFeatureFlags();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Analytics analytics = (Analytics) Proxy.newProxyInstance(Analytics.class.getClassLoader(), new Class<?>[]{Analytics.class}, (p, m, a) -> null);
        return new DocumentSupportChecker(started, new AndroidPermissions(activity), NfcClient.Companion.create(activity, started, analytics))
                .map(new GetNfcNotAvailableReason.Params(new Country(country, country, List.of("PASSPORT")), null, false));
    }

    @Test
    public void proofOfAddressChoiceOnlyInSessionsWithAProofOfAddress() throws Exception {
        NavigationState plain = AppFlow.relaunch(backend.createSession()).getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
        assertFalse(plain.getScreens().contains(FlowScreen.PoaDocumentSelect));
        NavigationState poa = AppFlow.relaunch(backend.createSession(true)).getParcelableExtra(EXTRA + ".NAVIGATION_STATE");
        assertTrue(poa.getScreens().contains(FlowScreen.PoaDocumentSelect));
    }

    @Test
    public void resubmittedSessionRetakesItsMissingSideAndIsApproved() throws Exception {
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
            MediaItem media = new MediaItem(id, picture(), context, "ID_CARD", null, null);
            call((s, c) -> uploads.upload(media, c));
        }
        call((s, c) -> api.updateVerification(id, new StatusPayload("submitted"), c));
        Thread.sleep(1100);

        // One scene for every picture.
        System.setProperty(LifecycleCameraController.SETTING, scene(0xFFFFFF));
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, AppFlow.relaunch(url)).setup().get();
        assertEquals(FlowScreen.Resubmission, flow.getNavigationManager().getCurrentScreen());
        ViewGroup feedback = (ViewGroup) flow.getScreenHost().getCurrentScreen().getView();
        feedback.getChildAt(feedback.getChildCount() - 1).performClick();
        // The ID card's steps again, the missing back side among them; then the upload sends them and the decision comes.
        await(() -> flow.getNavigationManager().getCurrentScreen() == FlowScreen.Upload);
        assertTrue(uploaded(flow).contains("document-back-pre"));
        // The upload screen starts its service once the uploads are done.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(SendAuthenticationFlowDataToServerService.class, send).create().startCommand(0, 1);
        await(flow::isFinishing);
        assertEquals("DONE", shadowOf(flow).getResultIntent().getStringExtra(GeneralConfig.INTENT_EXTRA_STATUS));
    }

    private static File picture() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0xC8C8C8);
        File file = File.createTempFile("picture", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }
}
