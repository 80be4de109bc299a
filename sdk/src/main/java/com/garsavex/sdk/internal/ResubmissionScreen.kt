package com.garsavex.sdk.internal

/** The resubmission feedback screen as its presenter sees it. */
internal interface ResubmissionScreen {
    fun closeScreen()
}
