/*
 * Checks that countries fetched for "en" over the session's API show up in the country list view,
 * that typing "Germ" narrows the list to one entry, and that tapping that entry hands Germany to
 * the listener. The server's session URL feeds the session arguments, which build the HTTP client
 * and API. The API loads the country data, which is wrapped as Country objects and passed to the
 * view. The view's search field and list are then driven by hand on the main looper.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.garsavex.Branding;
import com.garsavex.Configuration;
import com.garsavex.R;
import com.garsavex.stubs.server.StandInServer;
import com.garsavex.stubs.server.VerificationBackend;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Country selection: the stand-in's supported countries in the list, filtered by what the user types, then one chosen. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectTest {
    @Test
    public void typedPrefixFiltersAndTheTappedCountryIsChosen() throws Exception {
        // Each test starts its own server, and the finally block below stops it even when an
        // assertion fails.
        StandInServer server = StandInServer.start(0);
        try {
            SessionArguments args = SessionArgumentsFactory.INSTANCE.create(new VerificationBackend(server).createSession(), new Configuration.Builder().build());
            VerificationApi api = VerificationApiFactory.provide(
                    SessionOkHttpClientFactory.provide(NetworkModule.INSTANCE.provideOkHttpClient(), args), StorageModule.INSTANCE.provideMoshi(), args);
            // loadCountries suspends, so runBlocking waits for it; the cast below fails the test
            // with a ClassCastException if any other ApiResult comes back.
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new CountrySelectModel(api).loadCountries("en", c));
            List<Country> countries = new ArrayList<>();
            for (CountryData data : ((ApiResult.SuccessResult<List<CountryData>>) result).getValue()) countries.add(new Country(data));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            InternalBranding branding = new InternalBranding(new Branding.Builder().build());
            // The listener only records selected countries, so chosen.get(0) is the first country
            // tapped.
            List<Country> chosen = new ArrayList<>();
            CountryListView view = new CountryListView(activity, new VerificationTexts(), new ThemeDrawables(activity, branding),
                    new InflationContext(branding, new VerificationTexts()), new CountryListView.Listener() {
                public void onCountrySelected(Country country) { chosen.add(country); }
                public void onBackPressed() { }
                public void onDismissed() { }
                public void onCountryChanged(Country country) { }
            });
            activity.setContentView(view);
            view.showCountries(countries, null, null);
            view.getSearch().setText("Germ");
            // Filtering on the typed text is carried out through the main looper, so the looper is
            // drained before the list is measured.
            shadowOf(Looper.getMainLooper()).idle();
            // The list creates no child views until it is measured and laid out, and getChildAt(0)
            // below would be null without these two calls.
            view.getList().measure(1000, 2000);
            view.getList().layout(0, 0, 1000, 2000);
            // Exactly one entry must match "Germ"; with zero, getChildAt(0) would fail before the
            // click.
            assertEquals(1, view.getList().getAdapter().getItemCount());
            view.getList().getChildAt(0).findViewById(R.id.country_item).performClick();
            assertEquals("DE", chosen.get(0).getCode());
        } finally {
            server.stop();
        }
    }
}
