/*
 * Calls the mapper objects as plain functions: capture steps to merged camera screens, and a
 * navigation state with CountrySelect in it to one without.
 */
package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import java.util.List;
import org.junit.Test;

/** The merged camera UI of a capture step, and the way back from the country list to the document list. */
public class StepMappersTest {
    @Test
    public void mergedUiStepOfACaptureStep() {
        // The licence back after barcode shares DOC_BACK with the other back-side captures.
        assertEquals(MergedUiStep.DOC_BACK, MergedUiStepMapper.INSTANCE.toMergedUiStep(CaptureStep.TAKE_PHOTO_OF_DRIVERS_LICENSE_BACK_AFTER_BARCODE));
        assertEquals(MergedUiStep.SELFIE_WITH_DOC, MergedUiStepMapper.INSTANCE.toMergedUiStep(CaptureStep.TAKE_PORTRAIT_WITH_PASSPORT));
    }

    /**
     * QR code scans have no merged screen; the mapper throws instead of returning a value.
     */
    @Test(expected = IllegalStateException.class)
    public void codeScansHaveNoMergedUi() {
        MergedUiStepMapper.INSTANCE.toMergedUiStep(CaptureStep.SCAN_QRCODE_FRONT);
    }

    @Test
    public void countrySelectGoesBackToDocumentSelect() {
        // The second argument, 1, is CountrySelect's position in the screen list.
        NavigationState state = new NavigationState(List.of(FlowScreen.Intro, FlowScreen.CountrySelect, FlowScreen.DocumentSelect, FlowScreen.Flow), 1,
                List.of(), List.of());
        // CountrySelect is removed, and the other three screens keep their order.
        assertEquals(List.of(FlowScreen.Intro, FlowScreen.DocumentSelect, FlowScreen.Flow), DocumentSelectMapper.INSTANCE.invoke(state).getScreens());
    }
}
