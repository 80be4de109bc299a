/*
 * Bundles the injected services that a network-side caller needs, built through an @Inject
 * constructor. Moshi stays private, and the other services are public read-only properties.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import javax.inject.Inject

internal class NetworkDependencies @Inject constructor(
    val apiService: VerificationApi,
    val analytics: Analytics,
    val uploadManager: UploadManager,
    val errorReporter: ErrorReporterImpl,
    val detectorProvider: DetectorProvider,
    val languageUtil: LanguageUtil,
    private val moshi: Moshi,
    val picassoBuilder: com.squareup.picasso.Picasso.Builder,
)
