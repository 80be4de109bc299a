/*
 * Checks how capture steps are planned and resolved. One test runs a whole session through
 * DocumentSelectionProvider with a DocumentStepPlanner and an NFC check that never objects.
 * Another calls the planner alone, with the barcode-scan flag on and the back side excluded. The
 * last has CaptureStepResolver map an upload's context and document type to a single step. Each
 * test builds its inputs by hand and compares whole lists or single steps, so the order of steps
 * matters.
 */
package com.garsavex.sdk.internal;

import static com.garsavex.sdk.internal.CaptureStep.*;
import static org.junit.Assert.assertEquals;

import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.Barcode;
import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.BarcodeSide;
import com.garsavex.sdk.internal.UploadResponse.Image.Specimen.Capabilities.BarcodeType;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;

/** The capture steps planned for a session (DocumentStepPlanner) and the step an upload belongs to (CaptureStepResolver). */
public class StepPlanningTest {
  /**
   * Wraps raw flag strings; an empty map means no flag is set, which the first and last tests rely
   * on.
   */
  private static FeatureFlags flags(Map<String, String> values) {
    return new FeatureFlags(values);
  }

  /** The NFC check as SessionFragment joins it, answering "nothing against NFC". */
  private static final GetNfcNotAvailableReason NFC_POSSIBLE = new GetNfcNotAvailableReason() {
    // execute delegates to map, so the provider gets the same null answer whichever entry point it
    // calls.
    @Override public UnsupportedReason map(GetNfcNotAvailableReason.Params args) { return null; }
    @Override public UnsupportedReason execute(GetNfcNotAvailableReason.Params args) { return map(args); }
  };

  @Test
  public void stepsForTheSessionsDocumentAndCountry() {
    FeatureFlags none = flags(Collections.emptyMap());
    StartSessionData session = new StartSessionData(null, null, none, null, "EE", "ID_CARD", null, null,
        new Strings(null), null, Collections.singletonList(new Country("EE", "Estonia", Arrays.asList("ID_CARD"))),
        new GeoIp(), "/tos", null);
    GetSessionFlowSteps steps = new DocumentSelectionProvider(new DocumentStepPlanner(none), NFC_POSSIBLE);
    // The list is compared in order: front, back, NFC scan, then both portraits. Any reordering in
    // the planner fails this test.
    assertEquals(Arrays.asList(TAKE_PHOTO_OF_ID_CARD_FRONT, TAKE_PHOTO_OF_ID_CARD_BACK, SCAN_NFC_OF_MRTD_PASSPORT,
        TAKE_PORTRAIT, TAKE_PORTRAIT_WITH_ID_CARD), steps.map(new GetSessionFlowSteps.Params(session)));
  }

  @Test
  public void licenceBarcodeReplacesTheBackPhotoWhenTheBackIsExcluded() {
    DocumentStepPlanner planner = new DocumentStepPlanner(flags(Collections.singletonMap("barcodeScanEnabled", "true")));
    assertEquals(Arrays.asList(TAKE_PHOTO_OF_DRIVERS_LICENSE_FRONT, SCAN_BARCODE_OF_DRIVERS_LICENSE_BACK,
        TAKE_PORTRAIT, TAKE_PORTRAIT_WITH_DRIVERS_LICENSE),
        planner.map(new DocumentStepsUseCase.Args("DRIVERS_LICENSE", false, false, false, null,
            Collections.singletonList(new Barcode(BarcodeType.PDF_417, BarcodeSide.BACK)),
            Collections.singletonList("document-back"))));
  }

  @Test
  public void captureStepOfAnUpload() {
    FeatureFlags none = flags(Collections.emptyMap());
    File file = new File("x.jpg");
    // A context ending in "-pre" is still expected to give the licence back photo. The second call
    // has a null document type and is expected to fall back to the unknown-document front step.
    assertEquals(TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK, CaptureStepResolver.resolveCaptureStep(
        new MediaItem("s1", file, "document-back-pre", "DRIVERS_LICENSE", null, null), none));
    assertEquals(TAKE_UNKNOWN_DOCUMENT_FRONT, CaptureStepResolver.resolveCaptureStep(
        new MediaItem("s1", file, "document-front", null, null, null), none));
  }
}
