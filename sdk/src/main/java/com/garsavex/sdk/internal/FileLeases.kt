package com.garsavex.sdk.internal

import java.util.concurrent.atomic.AtomicInteger

/**
 * Leases on the captured files: a step holds one while its picture is stored and uploaded, so that the files are
 * known to be in use until it is released.
 */
internal object FileLeases {
    private val held = AtomicInteger()

    val isHeld: Boolean get() = held.get() > 0

    fun acquire(): FileLease {
        held.incrementAndGet()
        return FileLease()
    }

    fun acquireLease(): FileLease = acquire()

    class FileLease internal constructor() {
        private var released = false

        @Synchronized
        fun release() {
            if (!released) {
                released = true
                held.decrementAndGet()
            }
        }
    }
}
