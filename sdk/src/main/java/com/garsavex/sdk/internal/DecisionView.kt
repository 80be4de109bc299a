/*
 * Android screen that lists decision steps with per-step progress states, driven through
 * ScreenView callbacks. showProgress swaps the step content for an ErrorStateView showing a
 * network error. hideProgress brings the content back with the first step started, setCurrentStep
 * moves the progress forward, and showVerificationStatus marks every step done. Each change
 * replaces items in the shared stepItems list and then calls notifyDataSetChanged on the adapter.
 * Analytics events go out when the view is created, when the steps finish, when the verification
 * status arrives, and when the timeout button is clicked.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavex.Result

internal class DecisionView(
    context: Context,
    private val viewDependencies: ViewDependencies,
    private val strings: LocalizedStrings,
    private val resourcesProvider: GarsavexResourcesProvider,
    private val steps: List<DecisionStep>,
    private val isPOAFlow: Boolean,
    private val listener: ScreenView.Listener,
    private val analytics: Analytics
) : FrameLayout(context), ScreenView, ErrorStateView.ErrorActionListener {

    private val binding = UploadDecisionBinding.inflate(LayoutInflater.from(context), this, true)
    private val decisionBinding = binding.uploadDecisionAnimationContainer
    /**
     * Built once from steps, with each title and description resolved through strings. The same
     * list instance is handed to ProgressAdapter and later updated in place.
     */
    private val stepItems = steps.map { UploadDecision(it.title().invoke(strings), it.description().invoke(strings)) }.toMutableList()
    private var presenter: ErrorStateView? = null
    private val adapter: ProgressAdapter
    /**
     * Creation time, used to report how long the user waited when the timeout button is clicked.
     */
    private val startTimeMillis = System.currentTimeMillis()

    init {
        binding.root.setBackgroundColor(resourcesProvider.branding.backgroundColor)

        setupCloseListener()

        decisionBinding.decisionTitle.run {
            ViewCompat.setAccessibilityHeading(this, true)
            text = strings.uploadDecisionTitle()
        }
        decisionBinding.decisionDescription.text = strings.uploadDecisionDescription()

        adapter = ProgressAdapter(resourcesProvider.branding, strings, stepItems)
        decisionBinding.decisionSteps.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DecisionView.adapter
        }

        // Stays hidden until setCurrentStep moves past the last step.
        decisionBinding.decisionTimeoutBtn.run {
            text = strings.uploadDecisionTimeoutButton()
            setOnClickAction {
                listener.onPrimaryClick()
                analytics.sendEvent(
                    StepResultFactory.createDelayedTime(System.currentTimeMillis() - startTimeMillis)
                )
            }
            visibility = View.GONE
        }

        decisionBinding.decisionTitle.fadeIn()
        analytics.sendEvent(StepResultFactory.getDocumentUploadStep())
    }

    override fun getView(): View = this

    override fun showProgress() {
        // Hides the step content and shows a network-error ErrorStateView in its place;
        // hideProgress reverses this.
        presenter = createPresenter()
        decisionBinding.root.visibility = View.GONE
    }

    override fun hideProgress() {
        // Removes the presenter only if one exists, then resets the steps so index 0 is STARTED
        // and the rest NOT_STARTED.
        decisionBinding.root.fadeIn()
        presenter?.let {
            removeChildAnimated(resourcesProvider, it)
            presenter = null
        }
        stepItems.forEachIndexed { index, item ->
            stepItems[index] = item.copy(status = if (index == 0) StepState.STARTED else StepState.NOT_STARTED)
        }
        adapter.notifyDataSetChanged()
        announceStep(0)
    }

    override fun setCurrentStep(currentStep: Int) {
        // An out-of-range index announces nothing, because announceStep uses getOrNull.
        announceStep(currentStep)
        // With 3 items and currentStep 1, the states become DONE, STARTED, NOT_STARTED. With
        // currentStep 3, every index is below 3, so all are DONE.
        stepItems.forEachIndexed { index, item ->
            stepItems[index] = item.copy(status = when {
                index < currentStep -> StepState.DONE
                index == currentStep.coerceAtMost(stepItems.size - 1) -> StepState.STARTED
                else -> StepState.NOT_STARTED
            })
        }
        adapter.notifyDataSetChanged()

        // Moving past the last step shows the done description (the POA variant when isPOAFlow is
        // set), reveals the timeout button and sends the consent event.
        if (currentStep >= stepItems.size) {
            decisionBinding.decisionDescription.text =
                if (isPOAFlow) strings.uploadDecisionPoaDoneDescription() else strings.uploadDecisionDoneDescription()
            decisionBinding.decisionTimeoutBtn.visibility = View.VISIBLE
            analytics.sendEvent(StepResultFactory.getConsentStep())
        }
    }

    override fun showVerificationStatus(verificationStatus: VerificationStatus) {
        stepItems.forEachIndexed { index, item ->
            stepItems[index] = item.copy(status = StepState.DONE)
        }
        // The adapter notification is queued with post on the RecyclerView instead of running
        // immediately.
        decisionBinding.decisionSteps.post { notifyAdapterChanged() }
        analytics.sendEvent(StepResultFactory.createStatusState(verificationStatus))
    }

    /**
     * The error is ignored, and closing is routed the same way as the toolbar close button.
     */
    override fun onClose(error: Result.Error?) {
        listener.onSecondaryClick()
    }

    override fun onDocumentNfcRetry() = Unit
    override fun onNfcDisabledAllowAccess() = Unit
    override fun onSettingsRetry() = Unit
    /**
     * Of the ErrorStateView actions, only continue has an effect, which is to close through the
     * listener.
     */
    override fun onContinue() = listener.onClose()

    private fun announceStep(currentStepIndex: Int) {
        val currentStep = stepItems.getOrNull(currentStepIndex) ?: return
        binding.root.announceForAccessibility(currentStep.title)
    }

    private fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun createPresenter(): ErrorStateView {
        // The context is set only while ErrorStateView is built and is cleared in finally, even if
        // construction throws.
        ViewDependencies.setContext(viewDependencies)
        return try {
            ErrorStateView(context, strings, resourcesProvider, analytics, this).apply {
                showNetworkError()
                this@DecisionView.addChildAnimated(resourcesProvider, this)
            }
        } finally {
            ViewDependencies.clearContext()
        }
    }

    private fun setupCloseListener() {
        decisionBinding.decisionToolbar.setCloseListener { listener.onSecondaryClick() }
    }
}

/** The names UploadScreen uses for [DecisionView]. */
internal typealias StatusScreen = DecisionView
internal typealias UploadView = DecisionView
