package com.garsavex.sdk.internal

internal typealias BaseFlowPresenter = BasePresenter
internal typealias Screen = ScreenController

/**
 * Base of the screen controllers.
 */
internal abstract class BasePresenter : ScreenController {
    /** True when the screen handled the back press. */
    open fun onBackPressed(): Boolean = false
}
