/*
 * Holds one named logger per SDK area, each created through Logger.Companion, along with the
 * shared sink they write to.
 */
package com.garsavex.sdk.internal

internal object LogTags {
    /** Where every tagged logger writes; set by Sdk.setLogger. */
    @Volatile
    var sink: LogSink? = null
    private val loggerFactory = Logger.Companion
    val navigationTag = loggerFactory.create("Navigation")
    val sessionTag = loggerFactory.create("Session")
    val errorTag = loggerFactory.create("Error")
    val localeTag = loggerFactory.create("Locale")
    val mviTag = loggerFactory.create("MVI")
    val waitingRoomTag = loggerFactory.create("WaitingRoom")
    /**
     * Unlike the other tags, this one is built on first access rather than when LogTags
     * initializes.
     */
    val aadhaarTag by lazy {
        loggerFactory.create("Aadhaar")
    }
    val introTag = loggerFactory.create("Intro")
}
