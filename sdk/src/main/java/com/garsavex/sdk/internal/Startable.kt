package com.garsavex.sdk.internal

/** Something a screen starts once it is created. */
internal interface Startable {
    fun start()
}
