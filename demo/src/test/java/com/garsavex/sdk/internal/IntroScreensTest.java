package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import com.garsavex.Sdk;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.sdk.internal.permission.AndroidPermissions;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import com.garsavex.Branding;
import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The intro (fragment form's view model), the US consent and the waiting room, on the stand-in, moving the flow on from Intro. */
@RunWith(RobolectricTestRunner.class)
public class IntroScreensTest {
    private StandInServer server;
    private VerificationBackend backend;
    private SessionArguments args;
    private AnalyticsEventUploader analytics;
    private ComponentActivity activity;
    /**
     * JUnit builds a new instance for every test method, so each test gets its own navigation
     * manager; the capture view it needs is a proxy stub.
     */
    private final NavigationManagerImpl navigation = new NavigationManagerImpl((CaptureView) stub(CaptureView.class));
    private final FeatureFlags flags = new FeatureFlags(Map.of());
    private final VerificationTexts strings = new VerificationTexts();
    /**
     * An English locale with an empty map of string tables.
     */
    private final LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Map.of()));

    /** The session repository and configuration, stubbed: no resubmission, geo-IP in Texas. */
    private static Object stub(Class<?> type) {
        // Any boolean method answers false, any method named getConfig answers a US geo-IP with
        // region TX, and every other method answers null, so a stubbed method returning another
        // primitive type fails on unboxing.
        return Proxy.newProxyInstance(IntroScreensTest.class.getClassLoader(), new Class<?>[]{type}, (p, m, a) ->
                m.getReturnType() == boolean.class ? false : m.getName().equals("getConfig") ? new GeoIp("US", "TX", null) : null);
    }

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        backend = new VerificationBackend(server);
        // The arguments must be set before analytics is built, because api() reads them.
        args = SessionArgumentsFactory.INSTANCE.create(backend.createSession(), new Configuration.Builder().build());
        analytics = new AnalyticsEventUploader(new EventStore(api(), Dispatchers.getIO()), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        // A started activity is needed by the permission helper and the NFC client that intro()
        // builds.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Two screens, Intro then Flow, with the position at 0 and both remaining lists empty, so
        // each test begins on Intro.
        navigation.navigate(false, s -> new NavigationState(List.of(FlowScreen.Intro, FlowScreen.Flow), 0, List.of(), List.of()));
    }

    @After
    public void stop() {
        server.stop();
    }

    private VerificationApi api() {
        // Builds a new API client over the OkHttp client bound to this session's arguments on
        // every call.
        return VerificationApiFactory.provide(SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
    }

    /**
     * Every call builds a new presenter over the same navigation, flags, analytics and activity;
     * only the close-consent provider varies.
     */
    private PoaPresenter intro(BooleanProvider canCloseConsent) {
        VendorSubmitter session = (VendorSubmitter) stub(VendorSubmitter.class);
        SessionStateHolder device = () -> new DeviceInfo("brand", "model", "device", "android", "15");
        ErrorReporterImpl errors = new ErrorReporterImpl(new ErrorReportSender(new ReportSubmitter(api(), new ReportMapper(), analytics, new SeverityMapper()),
                device, new SeverityMapper(), new ThrowableMapper()), Dispatchers.getIO(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        return new PoaPresenter(language, session, (ConfigRepository) stub(ConfigRepository.class), new StartSessionTextProvider(flags, strings),
                new StatusTextBuilder(flags, strings), flags, analytics, new AndroidPermissions(activity), navigation, new FeatureUsStateFilter(flags),
                new RejectionStateUpdater(session, new VerificationState()), strings, NfcClient.Companion.create(activity, flags, analytics), errors,
                canCloseConsent, new NfcAvailabilityCheck(flags, args));
    }

    private ConsentViewModel consent(BooleanProvider canClose) {
        // Shares the navigation manager with the presenters, so its dispatches change the same
        // modal list they read.
        return new ConsentViewModel(navigation, new ConsentConfigRepository(new VerificationState()), analytics, canClose);
    }

    @Test
    public void startWithCameraGrantedAsksTheTexasConsentAndGoesOnOnceAgreed() {
        // With the camera granted, the idle event leads to the consent modal instead of a
        // missing-permission state.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PoaPresenter intro = intro(() -> false);
        // Documents and a selfie are both asked for.
        assertEquals(strings.getSingleDocumentTitle(), intro.getState().getValue().getDescription());
        intro.dispatch(PermissionEvent.Idle.INSTANCE);
        assertTrue(navigation.getState().getModalScreens().get(0) instanceof ModalScreen.ModalConsentScreen);
        // Dispatching this action to a new consent view model removes the modal.
        consent(() -> false).dispatch(ConsentAction.Loading.INSTANCE);
        assertTrue(navigation.getState().getModalScreens().isEmpty());
        // A second presenter is built on the same navigation manager before the current screen is
        // checked.
        intro(() -> false);
        assertEquals(FlowScreen.Flow, navigation.getCurrentScreen());
    }

    @Test
    public void cameraDeniedOpensThePermissionError() {
        PoaPresenter intro = intro(() -> false);
        // Without a grant, the idle event records the camera as missing.
        intro.dispatch(PermissionEvent.Idle.INSTANCE);
        assertEquals(List.of(Permission.Camera), intro.getState().getValue().getMissingPermissions());
        // A denied result turns that into an error modal.
        intro.dispatch(new PermissionEvent.PermissionResult(Permission.Camera, false));
        ModalScreen error = navigation.getState().getModalScreens().get(0);
        assertEquals(26, ((ModalScreen.ModalErrorScreen) error).getErrorState().getErrorType());
    }

    @Test
    public void declinedConsentKeepsTheIntro() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        intro(() -> true).dispatch(PermissionEvent.Idle.INSTANCE);
        // With the close provider answering true, this consent action clears the modal but the
        // flow stays on Intro.
        consent(() -> true).dispatch(ConsentAction.Succeeded.INSTANCE);
        intro(() -> true);
        assertEquals(FlowScreen.Intro, navigation.getCurrentScreen());
        assertTrue(navigation.getState().getModalScreens().isEmpty());
    }

    @Test
    public void backOnTheFirstScreenStaysThere() {
        // Going back at position 0 leaves Intro current.
        navigation.goBack();
        assertEquals(FlowScreen.Intro, navigation.getCurrentScreen());
    }

    /**
     * Polls for at most 300 rounds; each round advances the main looper by 50 ms of virtual time
     * and sleeps 20 ms of real time so IO-dispatcher work and the server can run. On timeout,
     * after about 15 s of virtual time, it returns quietly and leaves the assertion that follows
     * to fail.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void queuedWaitingRoomGoesOnToTheIntroOnceReady() throws Exception {
        // Zero capacity keeps the new session queued in the waiting room.
        backend.waitingRoomCapacity = 0;
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(activity, backend.createSession())).setup().get();
        Intent[] relaunch = new Intent[1];
        // The array holds the intent the first activity starts, since a lambda cannot assign a
        // local variable.
        idleUntil(() -> (relaunch[0] = shadowOf(start).getNextStartedActivity()) != null);
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, relaunch[0]).setup().get();
        WaitingRoomView room = ((WaitingRoomPresenter) flow.getScreenHost().getCurrentScreen()).getView();
        // Waits until the counter shows text before the screen is checked.
        idleUntil(() -> room.getCounter().getText().length() > 0);
        assertEquals(FlowScreen.WaitingRoom, flow.getNavigationManager().getCurrentScreen());
        // Raising the capacity lets a later poll report the session as ready, which the loop below
        // waits for through the button's visibility.
        backend.waitingRoomCapacity = 1;
        idleUntil(() -> room.getButton().getVisibility() == android.view.View.VISIBLE);
        room.getButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FlowScreen.Intro, flow.getNavigationManager().getCurrentScreen());
    }
}
