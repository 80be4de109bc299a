/*
 * Abstract presenter over controller state, events and file-chooser actions; subclasses supply a
 * title, message formatting, error reporting and retry.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.CoroutineScope

internal abstract class AbstractSessionController(
    scope: CoroutineScope
) : BaseMviPresenter<ControllerState, ControllerEvent, FileChooserAction>(scope) {

    abstract fun formatMessage(stringWithSymbols: String): String

    abstract fun reportError(exception: Exception)

    abstract val title: String

    abstract fun retry()
}
