/*
 * Analytics event object that carries the fixed name finished_screen_shown.
 */
package com.garsavex.sdk.internal

internal object FinishedScreenShownEvent : BaseEvent("finished_screen_shown")
