package com.garsavex.sdk.internal

enum class DeviceOrientation {
    @mn(name = "portrait")
    PORTRAIT,

    @mn(name = "landscape")
    LANDSCAPE
}
