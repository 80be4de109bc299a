package com.garsavex.sdk.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;

/** The consent rule of the intro (PoaPresenter): users in Texas and Illinois are restricted unless a flag lifts it. */
public class UsStateFilterTest {
  @Test
  public void texasAndIllinoisAreRestrictedUnlessAFlagLiftsIt() {
    UsStateRestrictionCheck noFlags = new FeatureUsStateFilter(new FeatureFlags(Map.of()));
    assertTrue(noFlags.isRestrictedUsState(new GeoIp("US", "IL", null)));
    assertFalse(noFlags.isRestrictedUsState(new GeoIp("US", "CA", null)));
    assertFalse(new FeatureUsStateFilter(new FeatureFlags(Map.of("2faEnabled", "true")))
        .isRestrictedUsState(new GeoIp("US", "TX", null)));
  }
}
