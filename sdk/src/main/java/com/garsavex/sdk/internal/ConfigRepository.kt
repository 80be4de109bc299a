package com.garsavex.sdk.internal

/** The session's configuration as the intro reads it: its geo-IP location and the privacy policy URL. */
internal interface ConfigRepository {
    val config: GeoIp
    val configUrl: String
}
