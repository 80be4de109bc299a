package com.garsavex.sdk.internal

/** The waiting room's info from the server under its other names (QueueState2 is the fullest). */
internal typealias CaptureResult = QueueState2
internal typealias WaitingRoomInfo = QueueState2

/** The failure the waiting-room fetch carries (ApiException: message and code). */
internal typealias GarsavexRequestException = ApiException

/** The waiting room's time source (Ticker). */
internal typealias Clock = Ticker

/** The tagged loggers (LogTags). */
internal typealias Loggers = LogTags
