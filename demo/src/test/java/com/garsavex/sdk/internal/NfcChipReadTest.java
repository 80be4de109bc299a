/*
 * Runs the SDK's chip-reading classes against a simulated chip behind a Robolectric IsoDep shadow.
 * link() wires a SimulatedChip into a shadowed tag and wraps it as a card channel, and
 * authenticator() lets the SDK choose PACE or BAC from the card access file. assertDg1 then reads
 * two files over the authenticated session and compares the second with the chip's MRZ. Wrong
 * passwords and a chip that drops the tag must end in exceptions.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import java.io.IOException;
import com.garsavex.stubs.nfc.SimulatedChip;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowIsoDep;

/** Reads the simulated chip through the SDK's protocol classes: PACE (both mappings), BAC, refusals, a lost tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NfcChipReadTest.ChipIsoDep.class)
public class NfcChipReadTest {
    /**
     * Document number, birth date and expiry matching the simulated chips built below.
     */
    private static final MrzKey MRZ = new MrzKey("L898902C", "690806", "940623");

    @Test
    public void readsTheChipAfterPaceWithEitherMapping() throws Exception {
        // Generic mapping with 3DES and the CAN, integrated mapping with AES-192 and the MRZ.
        for (SimulatedChip.Auth auth : new SimulatedChip.Auth[]{SimulatedChip.Auth.PACE_GM, SimulatedChip.Auth.PACE_IM}) {
            boolean gm = auth == SimulatedChip.Auth.PACE_GM;
            // gm switches both the password kind and two constructor arguments of the chip between
            // the two runs.
            SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", auth, 0, gm ? 1 : 3, 13);
            CardChannel link = link(chip);
            NfcChipAuthenticator pace = authenticator(link);
            assertEquals(PaceProtocol.class, pace.getClass());
            assertDg1(chip, pace.authenticate(link, gm ? new CanPassword("123456") : MRZ));
            // A new chip with the same settings, so the wrong-CAN attempt does not run on the
            // session opened above.
            CardChannel fresh = link(new SimulatedChip("L898902C", "690806", "940623", "123456", auth, 0, gm ? 1 : 3, 13));
            assertThrows(PaceProtocolException.class, () -> authenticator(fresh).authenticate(fresh, new CanPassword("654321")));
        }
    }

    @Test
    public void readsAChipWithoutPaceAfterBac() throws Exception {
        SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.BAC);
        CardChannel link = link(chip);
        NfcChipAuthenticator bac = authenticator(link);
        assertEquals(BacProtocol.class, bac.getClass());
        assertDg1(chip, bac.authenticate(link, MRZ));
        // An expiry one day off gives a different key, so BAC on a new link to the same chip must
        // be refused.
        assertThrows(NfcAuthenticationException.class, () ->
                new BacProtocol(CipherProvider.INSTANCE).authenticate(link(chip), new MrzKey("L898902C", "690806", "940624")));
    }

    @Test
    public void aDroppedTagEndsTheRead() throws Exception {
        SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.BAC, 5);
        // Authentication succeeds on this chip; the file read after it must end in
        // TagLostException.
        CardChannel session = new BacProtocol(CipherProvider.INSTANCE).authenticate(link(chip), MRZ);
        assertThrows(TagLostException.class, () -> ChipFileReader.INSTANCE.readFile(session, (byte) 1, (byte) 1, null, 0xDF, true));
    }

    /** The SDK's choice of protocol from EF.CardAccess. */
    private static NfcChipAuthenticator authenticator(CardChannel link) {
        Analytics analytics = new Analytics() {
            public void logEvent(EventWithExperiments event) {}
            public boolean hasPendingEvents() { return false; }
            public void enableLogging() {}
            public void disableLogging() {}
            public void retryPendingEvents(Analytics.RetryCallback callback) {}
            public void track(EventWithExperiments event) {}
            public void send(BaseEvent event) {}
        };
        // The reader reads the card access file over the link and returns the authenticator it
        // selects, using the parser built by the lambda.
        return new CardAccessReader(link, ChipFileReader.INSTANCE, 0xDF, analytics, bytes -> new CardAccessPaceParser(bytes, analytics)).authenticate();
    }

    private static void assertDg1(SimulatedChip chip, CardChannel session) throws Exception {
        // The select command is sent through the authenticated session first and must succeed.
        assertEquals(true, session.transmit(ApduConstantsKt.getSelectCommand()).isSuccess());
        byte[] com = ChipFileReader.INSTANCE.readFile(session, (byte) 1, (byte) 0x1E, null, 0xDF, true);
        assertEquals(0x60, com[0]);
        byte[] dg1 = ChipFileReader.INSTANCE.readFile(session, (byte) 1, (byte) 1, null, 16, true);
        // DG1 past its first five bytes must equal the chip's MRZ lines.
        assertArrayEquals(chip.getMrzLines().getBytes(), java.util.Arrays.copyOfRange(dg1, 5, dg1.length));
    }

    /** The chip behind an IsoDep tag, as the reader gets it. */
    private static CardChannel link(SimulatedChip chip) throws Exception {
        // The shadow's chip field is set right after extraction and before connect, so every
        // transceive reaches this chip.
        IsoDep tag = ShadowIsoDep.newInstance();
        ((ChipIsoDep) Shadow.extract(tag)).chip = chip;
        tag.connect();
        return new NfcTransceiverAdapter(new IsoDepTransceiver(tag));
    }

    /** IsoDep whose chip is a SimulatedChip. */
    @Implements(IsoDep.class)
    public static class ChipIsoDep extends ShadowIsoDep {
        static SimulatedChip next;
        SimulatedChip chip = next;

        /**
         * A tag counts as connected only while both the shadow and the simulated chip say so,
         * which lets the chip drop the link.
         */
        @Implementation @Override protected boolean isConnected() { return super.isConnected() && chip.isConnected(); }
        /**
         * Every command goes straight to the simulated chip.
         */
        @Implementation @Override protected byte[] transceive(byte[] data) throws IOException { return chip.transceive(data); }
    }
}
