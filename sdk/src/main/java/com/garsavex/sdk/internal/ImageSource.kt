package com.garsavex.sdk.internal

/**
 * Sealed, so only classes of this package and module (FileSource, RemoteImageSource) extend it.
 */
sealed class ImageSource
