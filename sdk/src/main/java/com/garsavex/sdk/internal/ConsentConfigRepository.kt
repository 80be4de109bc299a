package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * What the consent screen reads from the session: the geo-IP location the consent is asked for
 * (its country and state go with the consent events) and the terms URL its link opens.
 */
internal class ConsentConfigRepository @Inject constructor(
    private val verificationState: VerificationState,
) {
    fun consentConfig(): GeoIp? = verificationState.geoIp

    fun consentUrl(): String = verificationState.configuration?.tosUrl.orEmpty()
}

internal fun GeoIp?.consentType(): String? = this?.country

internal fun GeoIp?.consentVersion(): String? = this?.state
