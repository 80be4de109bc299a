/*
 * Ticker that reads the wall clock in milliseconds since the Unix epoch.
 */
package com.garsavex.sdk.internal

internal class SystemClock : Ticker {
    override fun now(): Long = System.currentTimeMillis()
}
