package com.garsavex.sdk.internal

import java.io.File

class FileJsonAdapter : nn<File?>() {

    override fun a(reader: un): File? {
        return when (reader.o()) {
            un.b.NULL -> reader.m() as File?
            else -> File(reader.n())
        }
    }

    override fun a(writer: zn, value: File?) {
        // The absolute path is stored, so a relative File is resolved when it is written.
        writer.b(value?.absolutePath)
    }
}
