/*
 * Inflates two SDK widgets under a custom branding and checks that they take its colours and
 * default text. The finished screen's button uses the primary colour as its background and
 * on-primary for its text, and the loading overlay shows its title.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import com.garsavex.Branding;
import com.garsavex.sdk.views.loading.LoadingOverlayView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BrandedWidgetsTest {
  @Test
  public void widgetsTakeTheCallersColoursAndTexts() {
    // AppCompat widgets need an AppCompat theme on the context that inflates them.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
    Branding.Builder builder = new Branding.Builder();
    // The colours are ARGB ints with full alpha and are compared exactly below.
    builder.setPrimary(0xFF123456);
    builder.setOnPrimary(0xFFFEDCBA);
    builder.setBackground(0xFF00FF00);
    InternalBranding branding = new InternalBranding(builder.build());
    InflationContext deps = new InflationContext(branding, new VerificationTexts());
    FrameLayout parent = new FrameLayout(context);

    // Inflation runs inside deps.use, which takes the branding and texts the assertions below
    // depend on.
    FinishedViewBinding finished = deps.use(() -> FinishedViewBinding.inflate(LayoutInflater.from(context), parent));
    GradientDrawable buttonBackground = (GradientDrawable) finished.uploadCompleteBtn.getBackground();
    assertEquals(0xFF123456, buttonBackground.getColor().getDefaultColor());
    assertEquals(0xFFFEDCBA, finished.uploadCompleteBtn.getCurrentTextColor());

    LoadingOverlayView overlay = deps.use(() -> new LoadingOverlayView(context));
    overlay.setup(new ThemeDrawables(context, branding), new VerificationTexts());
    // VerificationTexts built with no arguments yields this title.
    assertEquals("Please wait…", overlay.getBinding().uploadingTitle.getText().toString());
  }
}
