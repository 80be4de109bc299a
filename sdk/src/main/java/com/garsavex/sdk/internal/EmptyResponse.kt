package com.garsavex.sdk.internal

internal object EmptyResponse
