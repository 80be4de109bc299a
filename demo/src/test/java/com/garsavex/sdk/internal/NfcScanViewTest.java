/*
 * Builds NfcScanView directly, without a flow screen, and feeds it one tag from a simulated PACE
 * GM chip. Posted work runs inline through the Scheduler proxy, and the error reporter rethrows
 * what it gets. The read therefore ends inside dispatchTagDiscovered, and the listener's onNfcData
 * file can be read right after it with no looper idling.
 */
package com.garsavex.sdk.internal;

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
import com.garsavex.Branding;
import com.garsavex.Result;
import com.garsavex.stubs.nfc.SimulatedChip;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The scan screen: a tag in reader mode, PACE from EF.CardAccess, the data groups into one file for the flow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = NfcChipReadTest.ChipIsoDep.class)
public class NfcScanViewTest {
    @Test
    public void theScanScreenReadsTheChipIntoAFile() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.NFC);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        SimulatedChip chip = new SimulatedChip("L898902C", "690806", "940623", "123456", SimulatedChip.Auth.PACE_GM);
        // Static hand-off to the IsoDep shadow, set before the tag is dispatched.
        NfcChipReadTest.ChipIsoDep.next = chip;
        // One-element array so the anonymous listener can write the file.
        File[] data = new File[1];
        // Runs posted work at once; the scan timeout never fires.
        Scheduler now = (Scheduler) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Scheduler.class},
                (proxy, method, args) -> { if (method.getName().equals("post")) ((Runnable) args[0]).run(); return null; });
        Analytics analytics = (Analytics) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Analytics.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        // Rethrows its first argument, so any reported error surfaces in the test instead of being
        // swallowed.
        ErrorReporter errors = (ErrorReporter) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ErrorReporter.class}, (proxy, method, args) -> { throw (Throwable) args[0]; });
        InternalBranding branding = new InternalBranding(new Branding.Builder().build());
        LanguageUtil language = new LanguageUtil(new LocaleManager(new SupportedLanguage("en", "en", null, null, 0, "en"), Collections.emptyMap()));
        // No flags are set here, unlike the flow test.
        FeatureFlags flags = new FeatureFlags(Collections.emptyMap());
        MediaStorage storage = new MediaStorage(Files.createTempDirectory("nfc").toFile());
        NfcScanView view = new InflationContext(branding, language.getStrings()).use(() -> new NfcScanView(activity, language,
                new SystemClock(), analytics, errors, now, now, flags,
                new Session("s", null, null, new AuthenticationFlow(List.of(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT), 0, false), List.of()),
                storage, NfcClient.Companion.create(activity, flags, analytics),
                new MrzKey("L898902C", "690806", "940623"), new ThemeDrawables(activity, branding), new NfcScanView.Listener() {
                    // The only listener method the test records; the others do nothing.
                    public void onNfcData(File file) { data[0] = file; }
                    public void onRetry() {}
                    public void onRestart() {}
                    public void onUnsupported() {}
                    public void onDone() {}
                    public void onCancel() {}
                    public void onError(Result.Error error) {}
                }, DocumentType.PASSPORT));

        // Resuming before dispatch puts the view in place to receive the tag.
        view.resume();
        Tag tag = Tag.createMockTag(new byte[]{1, 2, 3, 4}, new int[]{TagTechnology.ISO_DEP}, new Bundle[]{new Bundle()}, 0L);
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(tag);

        // Decoded as ISO-8859-1 so each byte maps to one char and byte values can be matched as
        // text.
        String read = new String(Files.readAllBytes(data[0].toPath()), "ISO-8859-1");
        // Checks the file's first byte, that the chip's MRZ lines are present, and that a two-byte
        // sequence appears.
        assertTrue(read.startsWith("\u0060") && read.contains(chip.getMrzLines()) && read.contains("\u00ff\u00d8"));
    }
}
