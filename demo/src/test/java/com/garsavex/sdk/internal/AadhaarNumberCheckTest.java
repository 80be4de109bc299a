package com.garsavex.sdk.internal;

import static org.junit.Assert.assertEquals;

import com.garsavex.sdk.internal.AadhaarNumberValidator.AadhaarValidationResult;
import org.junit.Test;

/** The Aadhaar number check: a number whose last digit is its Verhoeff check digit passes; a wrong check digit is refused. */
public class AadhaarNumberCheckTest {
    @Test
    public void verhoeffChecksum() {
        AadhaarNumberValidator validator = new AadhaarNumberValidator();
        assertEquals(AadhaarValidationResult.VALID_AADHAAR_NUMBER, validator.validate("234123412346"));
        assertEquals(AadhaarValidationResult.ERROR_INVALID_AADHAAR_NUMBER, validator.validate("234123412345"));
    }
}
