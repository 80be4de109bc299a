/*
 * Builds step events with StepResultFactory and writes them as JSON with the SDK's own Moshi, so
 * the checks cover both the event names and the JSON shape. It also checks which experiments a
 * client-started event lists for a given set of flags.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

/** The step events the flow sends (StepResultFactory), as the SDK's Moshi writes them. */
public class StepEventsTest {
  private final Moshi moshi = StorageModule.INSTANCE.provideMoshi();
  private final StepResultFactory events = StepResultFactory.INSTANCE;

  /**
   * Wraps the event with null experiments; the expected JSON shows that field left out.
   */
  private String json(BaseEvent event) throws IOException {
    return moshi.adapter(EventWithExperiments.class).toJson(new EventWithExperiments(event, null));
  }

  @Test
  public void captureStepEvents() throws IOException {
    // A portrait capture with autoCaptured true.
    assertEquals("{\"name\":\"portrait_screen_take_picture_clicked\",\"payload\":{\"autoCaptured\":true}}",
        json(events.getDocumentStepForCapture(CaptureStep.TAKE_PORTRAIT, true)));
    // The front lookup for the licence back after barcode still gives a back-side name.
    assertEquals("document_back_feedback_try_again",
        events.getDocumentStepForFront(CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE).getName());
    // The NFC step has no front event and gives null.
    assertNull(events.getDocumentStepForFront(CaptureStep.SCAN_NFC_OF_MRTD_PASSPORT));
  }

  @Test
  public void experimentsOnlyForKnownFlags() {
    Map<String, String> flags = Collections.singletonMap("nfc_enabled", "true");
    EventWithExperiments started = events.createImplementationConfig(
        ClientStartedEvent.ImplementationType.SDK, "1.0", new FeatureFlags(flags));
    // Only nfc_enabled is set, yet selfie_image_flash_temp_android is listed too, as false.
    assertEquals("[Experiment(featureFlagKey=nfc_enabled, featureFlagVariation=true), "
        + "Experiment(featureFlagKey=selfie_image_flash_temp_android, featureFlagVariation=false)]",
        started.getExperiments().toString());
    // Null flags give an empty experiment list.
    assertEquals(0, events.createImplementationConfig(ClientStartedEvent.ImplementationType.SDK, "1.0", null)
        .getExperiments().size());
  }
}
