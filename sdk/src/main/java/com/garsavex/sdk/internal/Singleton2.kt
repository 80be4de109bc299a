package com.garsavex.sdk.internal

/**
 * No members, so its single instance carries no state.
 */
internal object Singleton2
