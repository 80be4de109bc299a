package com.garsavex.sdk.internal

/** The overall state of the uploads that UploadManager reports to its status listeners. */
internal enum class ResultStatus { IN_PROGRESS, FAILED, DONE }
