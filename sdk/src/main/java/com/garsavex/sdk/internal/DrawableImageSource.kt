package com.garsavex.sdk.internal

/**
 * The constructor is protected, so only subclasses create this; drawableRes starts at 0.
 */
internal class DrawableImageSource protected constructor() : ImageSource() {
    var drawableRes = 0
        private set
}
