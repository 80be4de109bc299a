package com.garsavex.sdk.internal

import javax.inject.Inject

/** Bound by ScreenServiceModule; no caller asks it for anything yet. */
internal interface StepProvider

internal class StepProviderImpl @Inject constructor() : StepProvider
