/*
 * Drives DocumentSelectionPresenter against a session fetched from a live server, with real
 * collaborators and a NavigationManagerImpl, then checks where navigation moved and which document
 * the server recorded. Each test gets a fresh server, backend, API and session in start, and
 * navigation is placed on DocumentSelect at index 1. choose then dispatches click and continue and
 * polls until the index changes or a modal appears. The last test instead launches
 * GarsavexActivity directly on the proof-of-address screen and clicks through its real views.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import com.garsavex.Configuration;
import com.garsavex.R;
import com.garsavex.sdk.views.base.verification.AppFlow;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import com.squareup.picasso.Picasso;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Document choice: the DocumentFragment's view model (DocumentSelectionPresenter) with its collaborators, and the
 * proof-of-address choice as the started flow shows it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentSelectionTest {
    private StandInServer server;
    private VerificationBackend backend;
    private VerificationApi api;
    private BrowserEvent session;
    /**
     * The capture view accepts every navigation state and always reports itself enabled, so
     * navigation never waits on any UI.
     */
    private final NavigationManagerImpl navigation = new NavigationManagerImpl(new CaptureView() {
        public void setState(NavigationState state) { }
        public void onClose() { }
        public boolean isEnabled() { return true; }
    });

    /**
     * A new server per test keeps sessions, and what each session records, separate between tests.
     */
    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        backend = new VerificationBackend(server);
        api = api(backend.createSession());
        session = session();
        // Index 1 of [Intro, DocumentSelect, Flow] puts the presenter's screen in front; choose
        // relies on this index to tell whether the screen has moved on.
        navigation.navigate(false, s -> new NavigationState(List.of(FlowScreen.Intro, FlowScreen.DocumentSelect, FlowScreen.Flow), 1, List.of(), List.of()));
    }

    private static VerificationApi api(String sessionUrl) {
        SessionArguments args = SessionArgumentsFactory.INSTANCE.create(sessionUrl, new Configuration.Builder().build());
        return VerificationApiFactory.provide(SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
    }

    @After
    public void stop() {
        server.stop();
    }

    private BrowserEvent session() throws InterruptedException {
        return session(api);
    }

    /**
     * Fetches the session again through getSessionV2; tests call it after choosing a document to
     * read back what the server stored for it.
     */
    private static BrowserEvent session(VerificationApi api) throws InterruptedException {
        return (BrowserEvent) ((ApiResult.SuccessResult<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
    }

    /**
     * Builds the presenter with real analytics, error reporting and upload objects on an
     * IO-dispatcher scope, so its network calls run off the test thread.
     */
    private DocumentSelectionPresenter presenter(VerificationState state, FeatureFlags flags) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        AnalyticsEventUploader analytics = new AnalyticsEventUploader(new EventStore(api, Dispatchers.getIO()), scope);
        // The device info is fixed, so error reports never depend on the host machine.
        SessionStateHolder device = () -> new DeviceInfo("brand", "model", "device", "android", "15");
        ErrorReporterImpl errors = new ErrorReporterImpl(new ErrorReportSender(new ReportSubmitter(api, new ReportMapper(), analytics, new SeverityMapper()),
                device, new SeverityMapper(), new ThrowableMapper()), Dispatchers.getIO(), scope);
        LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
        // The activity is built but not set up; it only supplies a context for the NFC client and
        // the Picasso builder.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NetworkDependencies services = new NetworkDependencies(api, analytics, new UploadManagerImpl(api, language), errors, unused(DetectorProvider.class),
                language, StorageModule.INSTANCE.provideMoshi(), new Picasso.Builder(activity));
        // The start data carries the first session of the fetched event and the test's flags, with
        // empty strings and an empty GeoIp.
        StartSessionData data = new StartSessionData(session.getSessions().get(0), null, flags, null, null, null, null, null, new Strings(null),
                null, null, new GeoIp(null, null, null), "", null);
        NfcClient nfc = NfcClient.Companion.create(activity, flags, analytics);
        LocalizedStrings strings = language.getStrings();
        return new DocumentSelectionPresenter(state, navigation, data, api, errors, analytics, scope, services, new DocumentStepPlanner(flags),
                new DocumentSupportChecker(flags, unused(PermissionsRequester.class), nfc), new LocalizedTitleProvider(strings), new DocumentLabels(strings), strings, flags);
    }

    /** A collaborator these paths never call (no face detection, no NFC permission asked). */
    private static <T> T unused(Class<T> type) {
        // Any call on the proxy throws an AssertionError naming the method, so a path that
        // unexpectedly reaches these collaborators fails the test.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> { throw new AssertionError(m); }));
    }

    private static VerificationState state(Country country, DocumentSelectionResult screenState) {
        // A null screenState stands for a first visit; the return-visit test passes
        // DocumentMatched instead.
        return new VerificationState(country, null, null, null, MrzInfo.Companion.empty(), 0, null, null, screenState, true, false, null, null);
    }

    /** Clicks the document, then continue; waits until the screen moves on or an error covers it. */
    private void choose(DocumentSelectionPresenter presenter, UiDocument document) throws InterruptedException {
        presenter.dispatch(new DocumentAction.DocumentClickedAction(document));
        presenter.dispatch(DocumentAction.ContinueAction.INSTANCE);
        // Polls for up to 300 rounds of 10 ms (about 3 seconds), draining the main looper each
        // round so results posted there are applied; a timeout is not itself a failure, and the
        // assertions after choose decide.
        for (int i = 0; i < 300 && navigation.getState().getIndex() == 1 && navigation.getState().getModalScreens().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chosenDocumentIsSentAndTheFlowGoesOnWithItsSteps() throws Exception {
        VerificationState state = state(new Country("DE", "Germany", List.of("ID_CARD", "PASSPORT")), null);
        // An empty FeatureFlags map leaves every flag at its default.
        choose(presenter(state, new FeatureFlags(Map.of())), UiDocument.IdCard.INSTANCE);
        assertEquals(FlowScreen.Flow, navigation.getState().getStep());
        // The ID card's first capture step must be the front photo, set on the shared state object
        // the presenter was given.
        assertEquals(CaptureStep.TAKE_PHOTO_OF_ID_CARD_FRONT, state.getAuthenticationFlowSession().getCurrentStep());
        // Reads the session back from the server to confirm that the chosen document type was
        // sent.
        assertEquals("ID_CARD", session().getSessions().get(0).getDocument().getType());
    }

    @Test
    public void refusedDocumentShowsTheErrorOverTheListToChooseAgain() throws Exception {
        // The country's list offers a document the server does not take there
        VerificationState state = state(new Country("DE", "Germany", List.of("ID_CARD", "RESIDENCE_PERMIT")), null);
        DocumentSelectionPresenter presenter = presenter(state, new FeatureFlags(Map.of()));
        choose(presenter, UiDocument.ResidencePermit.INSTANCE);
        // The screen stays on DocumentSelect, with the error as the first modal over it.
        assertEquals(FlowScreen.DocumentSelect, navigation.getState().getStep());
        assertEquals(22, ((ModalScreen.ModalErrorScreen) navigation.getState().getModalScreens().get(0)).getErrorState().getErrorType());

        // Popping removes the modal, so the same presenter can take a second choice and choose's
        // loop starts over at index 1.
        navigation.pop(); // the error screen's retry
        choose(presenter, UiDocument.IdCard.INSTANCE);
        assertEquals(FlowScreen.Flow, navigation.getState().getStep());
    }

    @Test
    public void returnVisitShowsTheUnsupportedDocumentsText() {
        VerificationState state = state(new Country("DE", "Germany", List.of("ID_CARD")), DocumentSelectionResult.DocumentMatched.INSTANCE);
        // The state is read right after construction, so with newFlow on and a DocumentMatched
        // result the text and list are already set without any dispatch.
        DocumentTypeSelectionState shown = presenter(state, new FeatureFlags(Map.of("newFlow", "true"))).getState().getValue();
        assertTrue(shown.getUnsupportedDocText().startsWith("Note: We don’t currently support school/student IDs"));
        // Only the country's listed documents are offered, here the single ID card.
        assertEquals(List.of(UiDocument.IdCard.INSTANCE), shown.getSupportedDocs());
    }

    @Test
    public void proofOfAddressSessionShowsItsDocumentChoiceAndRegistersTheChosenOne() throws Exception {
        // createSession(true) asks for a session with a proof of address, which another test in
        // this package checks adds PoaDocumentSelect to the screen list.
        String url = backend.createSession(true);
        Intent relaunch = AppFlow.relaunch(url);
        // On the relaunched flow, straight to the choice (the stand-in's sessions carry no flags to list it)
        relaunch.putExtra(GarsavexActivity.class.getName() + ".NAVIGATION_STATE",
                new NavigationState(List.of(FlowScreen.PoaDocumentSelect, FlowScreen.Flow, FlowScreen.Upload), 0, List.of(), List.of()));
        // Navigation starts at index 0, so PoaDocumentSelect is the first screen and the intro is
        // skipped.
        GarsavexActivity flow = Robolectric.buildActivity(GarsavexActivity.class, relaunch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup documents = flow.findViewById(R.id.poaDocumentList);
        assertEquals(4, documents.getChildCount()); // utility bill, invoice, bank statement, tax statement
        assertTrue(flow.findViewById(R.id.poaDocumentTitle).isShown());

        documents.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        flow.findViewById(R.id.poaDocumentButton).performClick();
        // Waits up to about 3 seconds, draining the main looper, for the screen to leave
        // PoaDocumentSelect.
        for (int i = 0; i < 300 && flow.getNavigationManager().getCurrentScreen() == FlowScreen.PoaDocumentSelect; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(FlowScreen.Flow, flow.getNavigationManager().getCurrentScreen());
        // The proof of address is expected in the second session of a fresh fetch, using a new API
        // built on the relaunched URL.
        assertEquals("UTILITY_BILL", session(api(url)).getSessions().get(1).getDocument().getType());
    }
}
