package com.garsavex.sdk.internal

/**
 * Sealed, so only classes of this package and module (FileSource, RemoteImageSource,
 * NamedImageSource, DrawableImageSource) extend it.
 */
sealed class ImageSource
