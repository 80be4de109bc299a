/*
 * Checks that the waiting-room repository reports a queued visitor and then an admitted one as the
 * server's capacity changes between two fetches. With capacity 0, the single visitor is expected
 * to be queued at position 1 with a 5000 ms wait. Raising capacity to 1 makes the next fetch
 * return a waiting state.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.lang.reflect.Method;
import java.util.Arrays;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waiting room's repository (PollingBackoff) against the stand-in: queued with its position and poll delay, then in. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomQueueTest {
    /** fetchState returns a kotlin.Result, so its JVM name is mangled: called by prefix. */
    private static String fetch(PollingBackoff repo) throws Exception {
        // A suspend function takes the Continuation as its last parameter, so invoke passes only
        // c. findFirst().get() throws if no method starts with the prefix.
        Method m = Arrays.stream(PollingBackoff.class.getMethods()).filter(x -> x.getName().startsWith("fetchState")).findFirst().get();
        // The result is turned into its string form, which the test searches for the state name
        // and its fields instead of casting to the Result type.
        return String.valueOf((Object) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> {
            try { return m.invoke(repo, c); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }));
    }

    @Test
    public void queuedVisitorKeepsPositionThenGoesIn() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            backend.waitingRoomCapacity = 0;
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(backend.createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            PollingBackoff repo = new PollingBackoff(api, () -> "visitor-1");
            String queued = fetch(repo);
            assertTrue(queued, queued.contains("Queued(") && queued.contains("queueNumber=1"));
            assertEquals(1, repo.getQueuePosition());
            assertEquals(5000L, repo.getWaitTime());
            backend.waitingRoomCapacity = 1;
            String ready = fetch(repo);
            assertTrue(ready, ready.contains("Waiting"));
        } finally {
            server.stop();
        }
    }
}
