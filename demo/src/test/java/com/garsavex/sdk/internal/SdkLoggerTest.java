/*
 * Sets a logger through the static Sdk.setLogger, runs one identity navigation, and checks the
 * single debug line NavigationManagerImpl writes. The line carries priority, tag and message, with
 * the old and new states shown in brackets.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import com.garsavex.Sdk;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SdkLoggerTest {
  @Test
  public void sdkLogLinesReachTheLoggerSetWithSetLogger() {
    List<String> lines = new ArrayList<>();
    // Joins priority, tag and message with spaces, the format the assertion rebuilds.
    Sdk.setLogger((priority, tag, message) -> lines.add(priority + " " + tag + " " + message));
    // Minimal renderer: it ignores states and reports itself enabled.
    CaptureView renderer = new CaptureView() {
      @Override public void setState(NavigationState state) {}
      @Override public void onClose() {}
      @Override public boolean isEnabled() { return true; }
    };

    // The identity function keeps the state, so both sides of the arrow show the initial state.
    new NavigationManagerImpl(renderer).navigate(false, state -> state);

    // Exactly one line for one navigation.
    assertEquals(1, lines.size());
    assertEquals(Log.DEBUG + " Garsavex/Navigation Navigate ["
        + NavigationState.Companion.initial() + "] -> [" + NavigationState.Companion.initial() + "]", lines.get(0));
  }
}
