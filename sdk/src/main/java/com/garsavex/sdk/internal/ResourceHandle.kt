package com.garsavex.sdk.internal

import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

/**
 * Leases on work in flight (an activity being launched, a file being written); [openLeases] counts
 * those not yet released.
 */
internal object ResourceHandle {
    private val open = AtomicInteger()

    val openLeases: Int get() = open.get()

    fun create(): FileLease = FileLease().also { open.incrementAndGet() }

    class FileLease internal constructor() {
        private var released = false

        fun release() {
            if (!released) {
                released = true
                open.decrementAndGet()
            }
        }
    }
}

/** Guards state that only the main thread may touch. */
internal object ThreadGuard {
    fun check() = check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}
