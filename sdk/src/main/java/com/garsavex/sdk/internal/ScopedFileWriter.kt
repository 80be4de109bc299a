/*
 * Stores a stream under a fixed file name through the storage, and refuses with IOException when
 * called on the main thread.
 */
package com.garsavex.sdk.internal

import java.io.File
import java.io.IOException
import java.io.InputStream

class ScopedFileWriter(
 private val storage: MediaStorage,
 private val fileName: String
) {
 @Throws(IOException::class)
 fun write(inStream: InputStream): File {
  if (ThreadUtils.isMainThread()) {
   throw IOException("Cant run write on main thread")
  }

  return storage.store(inStream, fileName)
 }
}
