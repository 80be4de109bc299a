package com.garsavex.sdk.internal

/**
 * A single logger shared across the package, created once and tagged with `ClassInstanceFactory`.
 */
internal val logger: Logger2
    get() = LOGGER

private val LOGGER: Logger2 = Logger2.getLogger(ClassInstanceFactory::class.java)
