/*
 * Models a response with an optional list of failure details, read from JSON by Moshi through the
 * @Json names. Each detail holds a required reason code and an optional description.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

data class AadhaarInputResponse(
    @Json(name = "failedReasonDetails") val failedReasonDetails: List<FailedReasonDetails>?,
) {
    /**
     * name is required with no default; description may be absent.
     */
    data class FailedReasonDetails(
        @Json(name = "name") val name: FailedReasonCode,
        @Json(name = "description") val description: String? = null,
    )

    // Each constant is read and written as its @Json name, for example "otpTimedOut" for
    // OTP_TIMED_OUT.
    enum class FailedReasonCode {
        @Json(name = "invalidAadhaar")
        INVALID_AADHAAR,

        @Json(name = "invalidPhoneNumber")
        INVALID_PHONE_NUMBER,

        @Json(name = "otpTimedOut")
        OTP_TIMED_OUT,

        @Json(name = "invalidOtp")
        INVALID_OTP,

        @Json(name = "upstreamError")
        UPSTREAM_ERROR,
    }
}
