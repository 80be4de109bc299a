package com.garsavex.sdk.internal

internal object ActivityRegistry {
    // Maps activity class name to the lease held for it
    private val activities: MutableMap<String, ResourceHandle.FileLease> = mutableMapOf()

    /**
     * Releasing a name that holds no lease does nothing.
     */
    fun release(activityClass: String) {
        ThreadGuard.check()

        activities.remove(activityClass)?.release()
    }

    fun acquire(activityClass: String) {
        ThreadGuard.check()

        // Acquire is idempotent, and one release frees the lease whatever the number of acquires.
        if (activities[activityClass] == null) {
            activities[activityClass] = ResourceHandle.create()
        }
    }

}
