/*
 * Hosts the in-flow screen, swapping between an instructions view and a summary of one step's
 * result. refreshViews shows the instructions and removes any summary. showSummary does the
 * reverse and binds the step, image and feedback to the summary. Button and back presses from the
 * summary are sent as InflowAction values into the inputs channel from a coroutine on the main
 * dispatcher.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
internal class InflowView(
    context: Context,
    private val viewDependencies: ViewDependencies,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val scope: CoroutineScope,
    private val main: CoroutineDispatcher,
    private val strings: LocalizedStrings,
    private val picassoBuilder: com.squareup.picasso.Picasso.Builder,
    private val inputs: SendChannel<InflowAction>
) : ConstraintLayout(context), VerificationResultView.ResultListener {

    /**
     * Each child field is non-null exactly while that child is attached; the attach methods check
     * it so a second copy is never added.
     */
    private var instructionsView: TitleLayout? = null
    private var summaryView: VerificationResultView? = null
    private val picasso: ImageLoader by lazy { picassoBuilder.build() }

    init {
        setBackgroundColor(resourcesProvider.branding.background)
    }

    private fun attachInstructionsView() {
        viewDependencies.takeIf { instructionsView == null }?.let { dependencies ->
            // The dependencies are only available while the child view is being built
            ViewDependencies.push(dependencies)
            // The pop in finally keeps the dependency stack balanced even if building the child
            // throws.
            try {
                instructionsView = TitleLayout(context, resourcesProvider, strings).also {
                    addChildAnimated(resourcesProvider, it)
                }
            } finally {
                ViewDependencies.pop()
            }
        }
    }

    private fun attachSummaryView() {
        viewDependencies.takeIf { summaryView == null }?.let { dependencies ->
            // The dependencies are only available while the child view is being built
            ViewDependencies.push(dependencies)
            try {
                // One loader is built on first use and shared by every summary view, so the
                // executor it runs on stays usable across repeated summaries.
                summaryView = VerificationResultView(context, resourcesProvider, strings, picasso, this@InflowView).also {
                    addChildAnimated(resourcesProvider, it)
                }
            } finally {
                ViewDependencies.pop()
            }
        }
    }

    private fun detachInstructionsView() {
        instructionsView?.also { view ->
            removeChildAnimated(resourcesProvider, view)
            // Clearing the field lets a later attach build a fresh view.
            instructionsView = null
        }
    }

    private fun detachSummaryView() {
        summaryView?.also { view ->
            removeChildAnimated(resourcesProvider, view)
            // The loader is shared with later summary views, so it is kept running here.
            summaryView = null
        }
    }

    override fun onContinueClicked() {
        // send suspends, so it runs in a coroutine rather than directly in the click callback.
        scope.launch(main) { inputs.send(InflowAction.CONTINUE_CLICK) }
    }

    override fun onTryAgainClicked() {
        scope.launch(main) { inputs.send(InflowAction.TRY_AGAIN_CLICK) }
    }

    fun refreshViews() {
        attachInstructionsView()
        detachSummaryView()
    }

    override fun onBackPressed() {
        scope.launch(main) { inputs.send(InflowAction.CLOSE) }
    }

    fun showSummary(summary: FlowEvent.ViewStateShow) {
        detachInstructionsView()
        if (summaryView == null) {
            attachSummaryView()
        }
        // After the attach above, summaryView is set, because viewDependencies is non-null. The
        // continue button is hidden on a first try and shown on retries, so isFirstTry true gives
        // showContinueButton false.
        summaryView!!.bind(VerificationResultView.ResultContent(
            summary.step,
            summary.image,
            summary.stepResult,
            showContinueButton = !summary.isFirstTry
        ))
    }
}
