package com.garsavex.sdk.internal

import com.garsavex.Result

/**
 * The base activity's own decisions: ending the flow with a result, and the two answers of the quit
 * dialog (quit, or carry on).
 */
internal interface NfcPresenter {
    fun onResult(success: Boolean, status: Result.Status, error: Result.Error?)
    fun onRetry()
    fun onContinue()
}

/** What the base activity reports when the user quits the flow. */
internal class NfcDependencies(val quitStatus: Result.Status = Result.Status.CANCELED)

internal class NfcPresenterImpl(
    private val callback: LibraryCloseCallback,
    private val dependencies: NfcDependencies,
) : NfcPresenter {
    override fun onResult(success: Boolean, status: Result.Status, error: Result.Error?) =
        callback.closeLibrary(success, status, error)

    /** The quit dialog's confirm: the flow ends, cancelled. */
    override fun onRetry() = callback.closeLibrary(false, dependencies.quitStatus)

    /** The quit dialog's cancel: the dialog goes, the flow stays. */
    override fun onContinue() = callback.dismiss()
}

/**
 * Lets a flow activity run only when it was started with its session arguments; otherwise it ends at once.
 */
internal object ActivityGuard {
    fun isAllowed(activity: android.app.Activity): Boolean {
        if (activity.intent?.hasExtra("com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS") == true) return true
        activity.finish()
        return false
    }
}
