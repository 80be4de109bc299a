package com.garsavex.sdk.internal

/** The consent screen's state: the screen holds none, only clicks drive it. */
internal class ConsentState : Marker
