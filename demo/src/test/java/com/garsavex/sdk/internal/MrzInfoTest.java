package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The chip key from the backend's MRZ: ISO dates become yyMMdd; only a confident, complete MRZ gives a key. */
public class MrzInfoTest {
    private static Mrz mrz(String expiresAt) {
        return new Mrz(
                new Mrz.MrzValues(new Mrz.MrzValues.MrzValuesPerson("1969-08-06"), new Mrz.MrzValues.MrzValuesDocument("L898902C", expiresAt)),
                new Mrz.MrzConfidence(new Mrz.MrzConfidence.MrzConfidencePerson(0.95), new Mrz.MrzConfidence.MrzConfidenceDocument(0.95, 0.95)));
    }

    @Test
    public void confidentBackendMrzGivesTheChipKey() {
        assertEquals("L898902C<369080619406236", new MrzInfo(mrz("1994-06-23")).mrzPassword().getMrzInformation());
    }

    @Test
    public void aBlankExpiryIsNotConfident() {
        assertEquals(false, DateFormatsKt.isConfident(mrz(" ")));
        assertNull(new MrzInfo(mrz(null)).mrzPassword());
    }
}
