/*
 * Keeps one InflationContext per thread so that code running during view inflation can reach
 * branding and strings through static getters. use sets the context for a block and then restores
 * the earlier one, while the plain setters and clearers overwrite or drop it outright.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * Thread-local holder of the branding and strings used during view inflation.
 */
internal class InflationContext @Inject constructor(
    private val branding: InternalBranding,
    private val strings: LocalizedStrings
) {
    companion object {
        private val context = ThreadLocal<InflationContext>()

        val branding: InternalBranding
            get() = requireContext().branding

        val strings: LocalizedStrings
            get() = requireContext().strings

        val contextHolder: ThreadLocal<InflationContext>
            get() = context

        @Deprecated("Do not use in new code, use the `use {}` method instead")
        fun setContext(deps: InflationContext) {
            contextHolder.set(deps)
        }

        @Deprecated("Do not use in new code, use the `use {}` method instead")
        fun clearContext() {
            contextHolder.remove()
        }

        /**
         * Each of these six aliases only sets or removes the thread's value, so pop clears the
         * context rather than restoring an earlier one.
         */
        fun push(deps: InflationContext) = setContext(deps)
        fun pop() = clearContext()
        fun set(deps: InflationContext) = setContext(deps)
        fun clear() = clearContext()
        fun setCurrent(deps: InflationContext) = setContext(deps)
        fun clearCurrent() = clearContext()

        /**
         * Reading branding or strings on a thread with no context set throws
         * IllegalArgumentException.
         */
        private fun requireContext() = contextHolder.get()
            ?: throw IllegalArgumentException("No inflation context set, did you forget to wrap using `use {}`?")
    }

    /** Runs [block] with this context set on the current thread, then restores the one before. */
    fun <T> use(block: () -> T): T {
        val previous = contextHolder.get()
        contextHolder.set(this)
        try {
            return block()
        } finally {
            // Restoring the previous value, rather than clearing it, lets nested use calls unwind
            // to the outer context.
            if (previous == null) contextHolder.remove() else contextHolder.set(previous)
        }
    }
}

/** The name most views and screens use for [InflationContext]. */
internal typealias ViewDependencies = InflationContext
