package com.garsavex.sdk.internal

import javax.inject.Inject

/** Bound by ServiceModule2; no caller asks it for anything yet. */
internal interface StepProvider

internal class StepProviderImpl @Inject constructor() : StepProvider
