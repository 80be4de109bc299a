package com.garsavex.sdk.internal

/** The empty response body ({} or null) is the SDK's Singleton2. */
internal typealias EmptyResponse = Singleton2
