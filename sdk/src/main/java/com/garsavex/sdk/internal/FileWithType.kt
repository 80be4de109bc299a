/*
 * Pairs a file with a type string as one immutable data value.
 */
package com.garsavex.sdk.internal

import java.io.File

internal data class FileWithType(val file: File, val type: String)
