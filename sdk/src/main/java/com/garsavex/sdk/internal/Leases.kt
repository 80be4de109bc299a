package com.garsavex.sdk.internal

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds taken while background network work is still running (event retries); each is held until released.
 */
internal object Leases {
    private val held: MutableSet<Any> = ConcurrentHashMap.newKeySet()

    enum class Purpose { EVENT_UPLOAD_RETRY }

    class FileLease private constructor(val purpose: Purpose) {
        fun release() {
            held.remove(this)
        }

        companion object {
            fun acquire(purpose: Purpose) = FileLease(purpose).also { held.add(it) }
        }
    }

    /** Held while an event retry waits for its delay. */
    class WakeLock private constructor() {
        fun release() {
            held.remove(this)
        }

        companion object {
            fun acquire() = WakeLock().also { held.add(it) }
        }
    }
}

internal typealias WakeLock = Leases.WakeLock
