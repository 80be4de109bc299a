package com.garsavex.sdk.internal

/** The flow goes on to its next screen. */
internal fun NavigationManager.proceed() = goForward()
