package com.garsavex.sdk.internal

import java.io.File

/**
 * A stored picture or scan.
 */
data class DocumentFile(val file: File) {
    fun toFile(): File = file
}
