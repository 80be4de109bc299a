/*
 * Single event object named otp_timeout_error, declaring no payload itself.
 */
package com.garsavex.sdk.internal

object OtpTimeoutError: BaseEvent("otp_timeout_error")
