/*
 * Starts a verification server for the test and opens a session through the SDK's real HTTP client
 * and API. It then builds an Aadhaar verification state around the id of the session's first
 * verification. The number is sent before the OTP model is used, and awaitResult is then expected
 * to finish with Nothing. The code is read back from the backend helper and given to the model
 * twice: first a value that cannot match, then the real one. Stopping the server sits in finally,
 * so it runs even when an assertion fails.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertSame;

import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.util.List;
import java.util.Map;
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
 * The one-time code through the SDK's OTP model, AadhaarDataSource and SessionListener against the stand-in: the
 * consent asks for a code, a wrong code is refused (the error state), the right one passes.
 */
@RunWith(RobolectricTestRunner.class)
public class AadhaarOtpTest {
    /**
     * Runs a suspend call to completion on the test thread. The Java lambda receives the
     * continuation c and passes it as the suspend function's last argument.
     */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void wrongCodeRefusedRightCodePasses() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(backend.createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            BrowserEvent session = (BrowserEvent) ((ApiResult.SuccessResult<?>) call((s, c) -> api.getSessionV2(null, Map.of(), c))).getValue();
            String id = session.getSessions().get(0).getId();
            VerificationState state = new VerificationState();
            state.setRegistry(new Registry(CountryRegistry.AADHAAR, true));
            state.setAuthenticationFlowSession(new Session(id, null, null, new AuthenticationFlow(List.of(CaptureStep.TAKE_PORTRAIT), 0, false), List.of()));
            AadhaarInputSender sender = new AadhaarDataSource(new SessionListener(api, new VerificationRequestMapper(state)));
            assertSame(Outcome.Nothing.INSTANCE, call((s, c) -> sender.send(
                    new AadhaarInputSender.AadhaarInputRequest(id, new UserInput.DocumentNumber("234123412346")), c)));

            // Unconfined dispatchers start the model's work on the caller's thread, inside the
            // runBlocking of each call.
            AadhaarOtpInputModel model = new AadhaarOtpInputModel(Dispatchers.getUnconfined(), Dispatchers.getUnconfined(), sender, state);
            assertSame(Outcome.Nothing.INSTANCE, call((s, c) -> model.awaitResult(c)));
            String code = backend.otp(id);
            // Picks a guess that must differ from the real code: 000000, unless the code is
            // 000000, in which case 111111.
            String wrong = code.equals("000000") ? "111111" : "000000";
            model.reportError(wrong);
            // After the non-matching code the model reports Cancelled; the real code below brings
            // it to Idle.
            assertSame(ScreenState.Cancelled.INSTANCE, call((s, c) -> model.awaitStatus(c)));
            model.reportError(code);
            assertSame(ScreenState.Idle.INSTANCE, call((s, c) -> model.awaitStatus(c)));
        } finally {
            server.stop();
        }
    }
}
