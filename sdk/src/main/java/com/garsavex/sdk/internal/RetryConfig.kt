/*
 * Defines a file-private logger and three increasing retry delays in milliseconds.
 */
package com.garsavex.sdk.internal

private val retryLogger = LoggerFactory.create(BarcodeScanTag::class.java)
val retryDelaysMillis = listOf(3000L, 5000L, 8000L)
