package com.garsavex.sdk.internal

/** An upload's state under the name the in-flow feedback uses (ProcessingState). */
internal typealias UploadStatus = ProcessingState
