/*
 * Connects the SDK's real API client to a verification server started for the test. It then drives
 * the Aadhaar number presenter and the OTP presenter, with proxy objects standing in for views,
 * analytics and navigation. Every proxy appends its calls to one shared list, and the test waits
 * for expected entries there, so progress is observed only through those recorded calls. The
 * Session gets a random id, with the server's verification id as its second argument, and the OTP
 * is looked up by that verification id.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Aadhaar steps through their presenters against the stand-in, under the session id the SDK makes on the device:
 * the number is accepted and the flow goes forward, the code is asked for (its countdown in seconds), the right code
 * is submitted and passes.
 */
@RunWith(RobolectricTestRunner.class)
public class AadhaarStepsTest {
    /**
     * A thread-safe list, because recorded calls can arrive from other threads while await reads
     * it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName() + (a == null ? "" : " " + a[0]));
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    private void await(String call) throws InterruptedException {
        // Polls every 20 ms, 200 times at most (about 4 s), then fails with the whole call list in
        // the message.
        for (int i = 0; i < 200 && !calls.contains(call); i++) Thread.sleep(20);
        assertTrue(call + " in " + calls, calls.contains(call));
    }

    @Test
    public void numberThenCodeSubmitted() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(backend.createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            BrowserEvent session = (BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
            String verificationId = session.getSessions().get(0).getId();
            VerificationState state = new VerificationState();
            state.setConfiguration((ConfigurationResponse) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getConfigs("en", c))).getValue());
            state.setRegistry(new Registry(CountryRegistry.AADHAAR, true));
            state.setAuthenticationFlowSession(new Session(UUID.randomUUID().toString(), verificationId, null,
                    new AuthenticationFlow(List.of(CaptureStep.TAKE_PORTRAIT), 0, false), List.of()));
            AadhaarInputSender sender = new AadhaarDataSource(new SessionListener(api, new VerificationRequestMapper(state)));
            Analytics analytics = recorder(Analytics.class);
            NavigationManager navigation = recorder(NavigationManager.class);

            FlowListener numberView = recorder(FlowListener.class);
            // Holds the presenter's typed text in a plain field.
            StringProperty typed = new StringProperty() {
                String value;
                public String get() { return value; }
                public void set(String v) { value = v; }
            };
            AadhaarNumberPresenter number = new AadhaarNumberPresenter(() -> numberView, typed, analytics, Dispatchers.getUnconfined(),
                    sender, state, new AadhaarNumberValidator(), navigation);
            // The number step runs retry, typing and continue in that order, and must then reach
            // the navigation's goForward.
            number.onRetry();
            number.onInputChanged("234123412346");
            number.onContinue();
            await("goForward");

            ViewCallbacks codeView = recorder(ViewCallbacks.class);
            OtpPresenterImpl code = new OtpPresenterImpl(() -> codeView, new AadhaarOtpInputModel(Dispatchers.getUnconfined(),
                    Dispatchers.getUnconfined(), sender, state), analytics, Dispatchers.getUnconfined(), navigation);
            code.onNegative();
            // After onNegative the code screen is expected to report 30 seconds left.
            await("setTimeLeft 30");
            code.resendConsent();
            // Waits up to about 4 s for the server to hold a code for this verification before
            // submitting it.
            for (int i = 0; i < 200 && backend.otp(verificationId) == null; i++) Thread.sleep(20);
            code.submitCode(backend.otp(verificationId));
            code.sendOtp();
            await("onPause");
            code.onProceed();
            // All proxies share one list, so any push or onError call on the views, the navigation
            // or the analytics fails the run.
            assertEquals(0, calls.stream().filter(c -> c.startsWith("push") || c.startsWith("onError")).count());
        } finally {
            server.stop();
        }
    }
}
