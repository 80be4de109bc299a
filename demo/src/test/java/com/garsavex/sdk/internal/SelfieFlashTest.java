/*
 * Feeds SelfieFlashingView two light readings on a real activity window and checks the window
 * brightness, the view's visibility, and which callback method ran. A reading of 3 against 10
 * flashes: full brightness and a visible view until hide resets both. A reading of 30 against 10
 * only calls onDarkEnough.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.hardware.SensorManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.activity.ComponentActivity;
import com.garsavex.sdk.views.selfieflashing.SelfieFlashingView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Selfie flash: a dark reading turns the screen to full brightness under a white overlay until hidden; a bright one does not. */
@RunWith(RobolectricTestRunner.class)
public class SelfieFlashTest {
    @Test
    public void darkReadingFlashesBrightOneDoesNot() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Window window = activity.getWindow();
        SelfieFlashingView flash = new SelfieFlashingView(activity);
        List<String> calls = new ArrayList<>();
        // Records which callback path ran, in order.
        LuxCheckCallback callback = new LuxCheckCallback() {
            public void invoke() { calls.add("flash"); }
            public void onDarkEnough() { calls.add("no flash"); }
        };

        // 3 is below 10, so this reading takes the flash path.
        flash.applyLuxReading(window, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 3f, 10f, callback);
        // Compared with delta 0; the value must be exactly the full-brightness override.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, window.getAttributes().screenBrightness, 0f);
        assertEquals(View.VISIBLE, flash.getVisibility());
        // hide takes the window so it can clear the brightness override.
        flash.hide(window);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.getAttributes().screenBrightness, 0f);
        assertEquals(View.GONE, flash.getVisibility());

        // 30 is above 10; no brightness or visibility is asserted after it.
        flash.applyLuxReading(window, SensorManager.SENSOR_STATUS_ACCURACY_HIGH, 30f, 10f, callback);
        // The first reading called invoke and the second onDarkEnough.
        assertEquals(List.of("flash", "no flash"), calls);
    }
}
