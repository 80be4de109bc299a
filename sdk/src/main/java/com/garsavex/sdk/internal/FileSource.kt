package com.garsavex.sdk.internal

import java.io.File

/**
 * Holds a file to read from. It adds nothing beyond ImageSource.
 */
internal class FileSource(val file: File) : ImageSource() {
}
