package com.garsavex.sdk.internal

/** The error-screen payload under the name the in-flow error relaunch uses (ErrorState). */
internal typealias ErrorCode = ErrorState
