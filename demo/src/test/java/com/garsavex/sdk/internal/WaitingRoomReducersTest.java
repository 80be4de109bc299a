/*
 * Runs the waiting room's init and poll reducers against a local server whose capacity the test
 * switches from 0 to 1. The init reducer's flow is collected whole and must emit three items: the
 * second is the queue state and the third the polling action. That queue state is then fed to the
 * poll reducer, and only its first two emissions are taken.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavex.Configuration;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The waiting room's reducers against the stand-in: init shows the queue and starts polling; the poll sees the slot and starts the ready clock. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomReducersTest {
    private static List<?> collect(Flow<?> flow) throws Exception {
        // toList collects until the flow completes, so only finite flows can be passed here.
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.toList(flow, new ArrayList<>(), c));
    }

    @Test
    public void queuedThenReady() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            VerificationBackend backend = new VerificationBackend(server);
            backend.waitingRoomCapacity = 0;
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(backend.createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            PollingBackoff repo = new PollingBackoff(api, () -> "visitor-1");
            List<?> init = collect(new WaitingRoomInitReducer(repo).reduce(WaitingRoomState.Loading.INSTANCE));
            assertEquals(3, init.size());
            WaitingRoomState.Queue queue = (WaitingRoomState.Queue) init.get(1);
            assertEquals(1, queue.getPeopleLeft());
            assertTrue(init.get(2) instanceof WaitingRoomAction.StartQueuePolling);
            backend.waitingRoomCapacity = 1;
            // take(…, 2) cancels the poll flow after two items, so collection returns even if the
            // reducer would go on polling.
            List<?> poll = collect(FlowKt.take(new WaitingRoomPollReducer(new SystemClock(), repo, 1).reduce(queue), 2));
            assertTrue(poll.toString(), poll.get(0) instanceof WaitingRoomState.Ready && poll.get(1) instanceof WaitingRoomAction.StartReadyClock);
        } finally {
            server.stop();
        }
    }
}
