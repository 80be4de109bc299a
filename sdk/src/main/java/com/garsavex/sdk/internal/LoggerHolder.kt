/*
 * One shared logger for the package, obtained from LoggerFactory under LoggerOwner.
 */
package com.garsavex.sdk.internal

internal val logger: Logger = Logger.LoggerFactory.get(LoggerOwner::class.java)
