/*
 * Holds two image Uris, one labelled notOk and one labelled ok.
 */
package com.garsavex.sdk.internal

import android.net.Uri

internal data class FailedImages(
    val notOkUrl: Uri,
    val okUrl: Uri,
)
