package com.garsavex.sdk.internal

/** The failure the waiting-room fetch carries (ApiException: message and code). */
internal typealias GarsavexRequestException = ApiException

/** The waiting room's time source (Ticker). */
internal typealias Clock = Ticker

/** The tagged loggers (LogTags). */
internal typealias Loggers = LogTags
