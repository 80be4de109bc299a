package com.garsavex.sdk.internal;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-flow feedback mapping when the server's image response carries no failed reasons. */
@RunWith(RobolectricTestRunner.class)
public class InflowFeedbackTest {
    @Test
    public void noFailedReasonsGiveEmptyFeedback() {
        UploadFeedback feedback = new ResultMapper().map("http://127.0.0.1:1/", new UploadResponse.Image("img", null, null, null, null, null));
        assertNull(feedback.getTitle());
        assertNull(feedback.getExamples());
    }
}
