package com.garsavex.sdk.internal

/**
 * An image given by the name of a drawable resource of the app.
 */
internal class NamedImageSource(val name: String) : ImageSource()
