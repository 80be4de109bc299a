package com.garsavex.sdk.internal

/** The name the capture presenters use for [FlowHost]. */
internal typealias FlowCallbacks = FlowHost
