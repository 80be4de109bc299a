package com.garsavex.sdk.views.base.verification;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;
import com.garsavex.Sdk;
import com.garsavex.demo.R;
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity;
import com.garsavex.demo.utils.GeneralUtils;
import com.garsavex.sdk.internal.CaptureStep;
import com.garsavex.sdk.internal.CountryListView;
import com.garsavex.sdk.internal.CountrySelectScreen;
import com.garsavex.sdk.internal.DocumentFragment;
import com.garsavex.sdk.internal.FlowScreen;
import com.garsavex.sdk.internal.IntroViewPresenter;
import com.garsavex.sdk.internal.NavigationState;
import com.garsavex.sdk.internal.ProcessingState;
import com.garsavex.sdk.internal.Registry;
import com.garsavex.sdk.internal.ScreenController;
import com.garsavex.sdk.internal.SessionUtilsKtKt;
import com.garsavex.sdk.internal.UiDocument;
import com.garsavex.sdk.internal.UploadItem;
import com.garsavex.sdk.internal.VerificationIntroView;
import com.garsavex.sdk.internal.VerificationState;
import com.garsavex.stubs.server.DemoBackend;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test driver for the app as a user starts it: the stand-in server (DemoBackend + VerificationBackend), the demo's
 * welcome screen, its Start verification, then the SDK's activity, followed across its relaunches. Set the backend up
 * (flags, geo-IP, waiting room) before start(); close() stops the server.
 */
public final class AppFlow implements AutoCloseable {
    public final StandInServer server;
    public final VerificationBackend backend;
    private GarsavexActivity activity;
    /** Exceptions no one caught (coroutines, worker threads) while this runs: waiting fails on them. */
    private final List<Throwable> uncaught = new CopyOnWriteArrayList<>();
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();

    public AppFlow() throws IOException {
        System.setProperty(DemoBackend.ANONYMOUS_SETTING, "true");
        server = StandInServer.start(0);
        backend = new VerificationBackend(server);
        DemoBackend.install(server, backend);
        System.setProperty(GeneralUtils.BASE_URL_SETTING, server.baseUrl() + "/");
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
    }

    /** Opens the welcome screen, clicks Start verification and runs the SDK until its session start has relaunched it. */
    public GarsavexActivity start() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        welcome.findViewById(R.id.start_flow).performClick();
        activity = Robolectric.buildActivity(GarsavexActivity.class, waitFor(() -> shadowOf(welcome).getNextStartedActivity())).setup().get();
        waitFor(() -> activity.getNavigationManager().getCurrentScreen() != FlowScreen.SessionStart ? activity : null);
        return activity;
    }

    /** The SDK activity showing now. */
    public GarsavexActivity activity() {
        return activity;
    }

    /** The screen the SDK activity shows now. */
    public ScreenController screen() {
        return activity.getScreenHost().getCurrentScreen();
    }

    /** Runs the main looper; a flow activity the current one started replaces it. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(GarsavexActivity.class.getName())) {
            shadowOf(activity).getNextStartedActivity();
            activity = Robolectric.buildActivity(GarsavexActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles until what gives non-null (30 s at most, the looper's clock going on meanwhile), and returns it. */
    public <T> T waitFor(Supplier<T> what) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            if (activity == null) shadowOf(Looper.getMainLooper()).idle();
            else idle();
            if (!uncaught.isEmpty()) throw new AssertionError("uncaught exception", uncaught.get(0));
            T value = what.get();
            if (value != null) return value;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out on " + (activity == null ? null : activity.getNavigationManager().getState() + " " + screen()));
            // the screens' timers (polls, countdowns) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The intro's start, the permissions it asks for granted. */
    public void startIntro() {
        FrameLayout intro = waitForScreen(IntroViewPresenter.class).getView();
        waitFor(() -> intro.getChildCount() > 0 ? (VerificationIntroView) intro.getChildAt(0) : null).getBinding().intro.getStartButton().performClick();
        GarsavexActivity current = activity;
        if (current.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ShadowActivity.PermissionsRequest request = waitFor(() -> shadowOf(current).getLastRequestedPermission());
            shadowOf(current.getApplication()).grantPermissions(request.requestedPermissions);
            current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
    }

    /**
     * From the intro to the Flow screen as a new user goes: the intro's start (startIntro), the country that [search]
     * finds first in the list, then [document].
     */
    public void toFlowScreen(String search, UiDocument document) {
        startIntro();
        FrameLayout countries = waitForScreen(CountrySelectScreen.class).getView();
        CountryListView list = waitFor(() -> countries.getChildCount() > 0 && ((CountryListView) countries.getChildAt(0)).getList()
                .getAdapter() != null ? (CountryListView) countries.getChildAt(0) : null);
        list.getSearch().setText(search);
        idle();
        list.getList().measure(1000, 2000);
        list.getList().layout(0, 0, 1000, 2000);
        list.getList().getChildAt(0).findViewById(com.garsavex.R.id.country_item).performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DocumentFragment).map(f -> (DocumentFragment) f).findFirst().orElse(null)).onDocumentSelected(document);
    }

    /** The session start as the app runs it (the SDK launched on [sessionUrl]) until it relaunches the flow; returns the relaunch. */
    public static Intent relaunch(String sessionUrl) throws InterruptedException {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GarsavexActivity start = Robolectric.buildActivity(GarsavexActivity.class, Sdk.createLaunchIntent(caller, sessionUrl)).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(start).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("no relaunch after the session start");
        return next;
    }

    /** The Flow screen as the document choice leaves it: the relaunch of the session at [sessionUrl], with [steps] to take, opened on its Flow screen. */
    public static GarsavexActivity flowScreen(String sessionUrl, List<CaptureStep> steps) throws InterruptedException {
        return flowScreen(sessionUrl, steps, null, List.of());
    }

    /** flowScreen(sessionUrl, steps) with [registry] (null: none) as the check of a document leaves it, and the screens [after] following the Flow screen. */
    public static GarsavexActivity flowScreen(String sessionUrl, List<CaptureStep> steps, Registry registry, List<FlowScreen> after) throws InterruptedException {
        Intent flow = relaunch(sessionUrl);
        String extra = GarsavexActivity.class.getName();
        VerificationState verification = flow.getParcelableExtra(extra + ".VERIFICATION_STATE");
        SessionUtilsKtKt.withStartSessionData(verification, flow.getParcelableExtra(extra + ".START_SESSION_DATA"), steps, List.of());
        if (registry != null) verification.setRegistry(registry);
        NavigationState navigation = flow.getParcelableExtra(extra + ".NAVIGATION_STATE");
        List<FlowScreen> screens = new ArrayList<>(navigation.getScreens());
        screens.addAll(screens.indexOf(FlowScreen.Flow) + 1, after);
        flow.putExtra(extra + ".VERIFICATION_STATE", verification).putExtra(extra + ".NAVIGATION_STATE",
                new NavigationState(screens, screens.indexOf(FlowScreen.Flow), navigation.getAvailableLanguages(), List.of()));
        return Robolectric.buildActivity(GarsavexActivity.class, flow).setup().get();
    }

    /** Runs the main looper's clock on until done (30 s of real time at most, uploads and the camera running meanwhile); fails if it never is. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The contexts of the activity's completed uploads in their order, a video's with "video:" before it. */
    public static List<String> uploaded(GarsavexActivity activity) {
        List<String> contexts = new ArrayList<>();
        for (UploadItem upload : activity.getSessionServices().getUploadManager().getUploads())
            if (upload.getStatus() instanceof ProcessingState.Completed)
                contexts.add((upload.getMedia().getVideoData() != null ? "video:" : "") + upload.getMedia().getContext());
        return contexts;
    }

    /** Idles until the activity shows a screen of the type, and returns it. */
    public <T extends ScreenController> T waitForScreen(Class<T> type) {
        return waitFor(() -> type.isInstance(screen()) ? type.cast(screen()) : null);
    }

    @Override
    public void close() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        server.stop();
    }
}
