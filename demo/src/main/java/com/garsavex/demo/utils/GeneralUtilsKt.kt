/*
 * HTTP Accept header name and its versioned vendor media type value.
 */
@file:JvmName("GeneralUtilsKt")

package com.garsavex.demo.utils

internal const val HEADER_ACCEPT = "Accept"

internal const val HEADER_VALUE_ACCEPT = "application/vnd.garsavex.v1+json"
