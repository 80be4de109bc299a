/*
 * Drives the passport NFC step through a real DocumentFlowScreen under Robolectric, with dynamic
 * proxies for the host, analytics, the upload manager and the report sink. screen builds the step
 * and shows it with NFC on or off. scan then puts a simulated chip in place, clicks past the
 * instructions and dispatches a tag. idle pumps the main looper between these steps. The host
 * proxy writes each call into calls and keeps the onNfcData file in data, so the tests check
 * results only through those two fields and the screen's views.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.garsavex.Branding;
import com.garsavex.R;
import com.garsavex.stubs.nfc.SimulatedChip;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The passport chip step (DocumentFlowScreen running PassportNfcFlow): instructions, the chip read, the data to the flow; NFC off ends on error 31. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NfcChipReadTest.ChipIsoDep.class)
public class NfcPassportFlowTest {
    /**
     * Host calls in the order they arrive. When a call's first argument is an Integer, it is
     * appended to the name, so onError(31) is recorded as "onError31". Both scans in the last test
     * share this list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * File handed to onNfcData, read back by the success test.
     */
    private File data;
    /**
     * Activity from the latest screen call; scan reads it after screen returns to reach the same
     * NFC adapter.
     */
    private Activity activity;
    /**
     * English strings, built the same way as the screen's language, so error titles can be
     * compared as text.
     */
    private final LocalizedStrings strings = new LanguageUtil(new LocaleManager(
            new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap())).getStrings();

    /**
     * NFC permission and the NFC feature are always granted, so nfcOn alone decides whether the
     * adapter is enabled. birthDate goes into the MRZ with number L898902C and expiry 940623, the
     * values the chip's access keys are checked against.
     */
    private DocumentFlowScreen screen(boolean nfcOn, String birthDate) throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.NFC);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(nfcOn);
        FlowHost host = (FlowHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{FlowHost.class}, (p, m, a) -> {
            // The a != null check keeps calls without arguments from failing on a[0].
            calls.add(m.getName() + (a != null && a[0] instanceof Integer ? a[0] : ""));
            if (m.getName().equals("onNfcData")) data = (File) a[0];
            return null;
        });
        Analytics analytics = (Analytics) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Analytics.class},
                (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        SessionStateHolder device = () -> new DeviceInfo("brand", "model", "device", "android", "15");
        // Reports only warn here: the drawable stand-in has no private state for NfcInstructionsView's colouring.
        ErrorReportSink reports = (ErrorReportSink) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ErrorReportSink.class},
                (p, m, a) -> null);
        // With the unconfined dispatcher, reports run at once on the calling thread instead of on
        // a pool.
        ErrorReporterImpl errors = new ErrorReporterImpl(new ErrorReportSender(reports, device, new SeverityMapper(), new ThrowableMapper()),
                kotlinx.coroutines.Dispatchers.getUnconfined(), kotlinx.coroutines.GlobalScope.INSTANCE);
        InternalBranding branding = new InternalBranding(new Branding.Builder().build());
        LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
        // nfc_enabled is true so the flag does not keep the NFC step from running.
        FeatureFlags flags = new FeatureFlags(Map.of("nfc_enabled", "true"));
        // The flow holds only the NFC passport step, which showStep then shows.
        Session session = new Session("s", "v", null, new AuthenticationFlow(List.of(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT), 0, false), List.of());
        DocumentFlowScreen screen = new DocumentFlowScreen(activity, host, analytics, errors, language, branding, flags, session,
                (UploadManager) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{UploadManager.class}, (p, m, a) -> null),
                new MediaStorage(Files.createTempDirectory("nfc").toFile()),
                NfcClient.Companion.create(activity, flags, analytics), new MrzInfo("L898902C", birthDate, "940623", true), null,
                new ThemeDrawables(activity, branding), DocumentType.PASSPORT, new Picasso.Builder(activity));
        // Calls run in this order: create, resume, check that the screen takes DOCUMENT_NFC, then
        // show the step.
        screen.create();
        screen.resume();
        assertTrue(screen.accepts(PhotoContext.DOCUMENT_NFC));
        screen.showStep(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT);
        // With nfcOn false, the error reaches the host during this idle; the NFC-off test relies
        // on that because it calls only screen.
        idle();
        return screen;
    }

    /**
     * Ten rounds of 50 ms looper time plus 10 ms real sleep give 500 ms of simulated time and
     * about 100 ms of real time, so work from other threads can post back to the main looper.
     */
    private void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Past the instructions, the chip (its MRZ birth date given) read with the screen's MRZ until the scan ends. */
    private DocumentFlowScreen scan(SimulatedChip chip, String birthDate) throws Exception {
        // The chip is set before the screen exists, so it is in place when the tag arrives.
        NfcChipReadTest.ChipIsoDep.next = chip;
        DocumentFlowScreen screen = screen(true, birthDate);
        // The tag is dispatched only after this click leaves the instructions.
        screen.getView().findViewById(R.id.continueButton).performClick();
        idle();
        // Mock tag with id 1,2,3,4 and only the ISO_DEP technology.
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);
        // Polls up to 50 idle rounds, 25 s of looper time, until either the success button or the
        // error view is visible. It returns either way, so callers assert which one showed.
        for (int i = 0; i < 50 && screen.getView().findViewById(R.id.btnContinue).getVisibility() != android.view.View.VISIBLE
                && screen.getView().findViewById(R.id.errorView).getVisibility() != android.view.View.VISIBLE; i++) idle();
        return screen;
    }

    @Test
    public void thePassportChipIsReadAndItsDataGoesToTheFlow() throws Exception {
        SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.PACE_GM);
        // Chip and MRZ share birth date 690806, so PACE GM access succeeds.
        DocumentFlowScreen screen = scan(chip, "690806");
        screen.getView().findViewById(R.id.btnContinue).performClick();
        idle();

        // Exactly one host call, onNfcData, and no error calls.
        assertEquals(List.of("onNfcData"), calls);
        // ISO-8859-1 turns each byte into one char, so the binary file can be searched for the MRZ
        // text.
        assertTrue(new String(Files.readAllBytes(data.toPath()), "ISO-8859-1").contains(chip.getMrzLines()));
    }

    @Test
    public void nfcOffEndsOnItsError() throws Exception {
        // No scan is made; the error comes from showing the step with the adapter disabled.
        screen(false, "690806");
        // Two host methods are called, each with 31.
        assertEquals(List.of("onError31", "onErrorCode31"), calls);
    }

    @Test
    public void aWrongMrzAndADroppedTagEndOnTheirErrors() throws Exception {
        // The chip holds 690806 but the MRZ gives 690807, so BAC fails and the failed title shows.
        DocumentFlowScreen wrong = scan(new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.BAC), "690807");
        assertEquals(strings.nfcFailedTitle().toString(), ((TextView) wrong.getView().findViewById(R.id.errorTitle)).getText().toString());
        assertEquals(View.VISIBLE, wrong.getView().findViewById(R.id.errorContent).getVisibility());
        // Same chip as the success case except for the added argument 5; the scan ends on the
        // connection-lost title.
        DocumentFlowScreen dropped = scan(new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.BAC, 5), "690806");
        assertEquals(strings.nfcConnectionLostTitle().toString(), ((TextView) dropped.getView().findViewById(R.id.errorTitle)).getText().toString());
        // Neither failure reaches the host: no error call and no data.
        assertEquals(List.of(), calls);
    }
}
