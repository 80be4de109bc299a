/*
 * Wraps a remote URI as an image source.
 */
package com.garsavex.sdk.internal

import android.net.Uri

internal class RemoteImageSource(val url: Uri) : ImageSource()
