/*
 * Exposes one shared Logger, created for ClassInstanceFactory, to the package.
 */
package com.garsavex.sdk.internal

internal val logger: Logger
    get() = LOGGER

private val LOGGER: Logger = Logger.getLogger(ClassInstanceFactory::class.java)
