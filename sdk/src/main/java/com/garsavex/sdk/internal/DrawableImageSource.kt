package com.garsavex.sdk.internal

/**
 * The constructor is protected, so only subclasses create this; counter starts at 0.
 */
internal class DrawableImageSource protected constructor() : ImageSource() {
    var counter = 0
        private set
}
