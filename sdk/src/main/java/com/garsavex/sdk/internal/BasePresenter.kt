package com.garsavex.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope

internal typealias BaseFlowPresenter = BasePresenter
internal typealias Screen = ScreenController

/**
 * Base of the screen controllers. Its lifecycle follows the screen's create() to destroy(), and its
 * coroutine scope ends with destroy().
 */
internal abstract class BasePresenter : ScreenController, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /** The screen's coroutine scope, cancelled when the screen is destroyed. */
    val lifecycleScope: LifecycleCoroutineScope
        get() = ownerLifecycleScope

    val scope: CoroutineScope
        get() = lifecycleScope

    fun scope(): CoroutineScope = lifecycleScope

    fun presenterScope(): CoroutineScope = lifecycleScope

    fun lifecycleScope(): CoroutineScope = lifecycleScope

    /** The lifecycle that listeners registered by this screen are bound to. */
    fun listenerOwner(): Lifecycle = lifecycle

    fun sessionLifecycleOwner(): LifecycleOwner = this

    fun presenterLifecycle(): LifecycleOwner = this

    /** The strings of the view dependencies current on this thread. */
    fun localizedStrings(): LocalizedStrings = ViewDependencies.strings

    override fun create() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun start() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    override fun resume() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun pause() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun stop() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun destroy() = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)

    /** True when the screen handled the back press. */
    open fun onBackPressed(): Boolean = false
}
