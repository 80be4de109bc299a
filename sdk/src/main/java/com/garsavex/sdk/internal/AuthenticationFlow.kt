/*
 * Tracks progress through an ordered list of InflowStep values using a current index and a
 * finished flag, which is set once advancing passes the last step. Callers move forward with
 * advanceStep, restart from one step with startWith, or add and remove steps; each change assigns
 * a new list. The whole state survives a Parcel round trip because each step is written by name
 * and resolved back with InflowStep.valueOf.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps all information about an ongoing authentication flow process: what order the steps are and what the active step is
 *
 * [flowSteps]: an ordered list of [InflowStep]s which will be traversed over
 *
 * [activeStepIndex]: represents the index of the current active step from [flowSteps]
 *
 * [isFinished]: true if traversal has progressed past the last step in [flowSteps], else false
 */
internal class AuthenticationFlow(
    flowSteps: List<InflowStep>,
    private var activeStepIndex: Int = 0,
    private var finished: Boolean = false,
) : Parcelable {

    init {
        // This check runs only at construction, including construction from a parcel; the later
        // mutators do not repeat it.
        require(flowSteps.isNotEmpty()) { "Expected at least 1 flow step, got zero" }
    }

    var flowSteps = flowSteps
        private set

    private fun isLastStep(stepIndex: Int): Boolean {
        // With 3 steps, index 2 gives 3 >= 3 and is the last step, while index 1 is not; any index
        // past the end also counts as last.
        return (stepIndex + 1) >= flowSteps.size
    }

    fun isFinished() = finished

    fun finish() {
        finished = true
    }

    fun isFirstStep() = activeStepIndex == 0

    val activeStep: InflowStep
        get() = flowSteps[activeStepIndex]

    /**
     * On the last step the index stays put and only finished changes, so activeStep still returns
     * the last step afterwards. With 2 steps, the first call moves from 0 to 1 and the second sets
     * finished.
     */
    fun advanceStep() {
        if (isLastStep(activeStepIndex)) {
            finished = true
        } else {
            ++activeStepIndex
        }
    }

    /**
     * The old steps are discarded, and the index and flag are reset so that the flow restarts at
     * this single step.
     */
    fun startWith(flow: InflowStep) {
        flowSteps = listOf(flow)
        finished = false
        activeStepIndex = 0
    }

    fun addStep(step: InflowStep) {
        this.flowSteps = flowSteps + step
    }

    /**
     * activeStepIndex is left unchanged, so removing steps at or before it changes which step
     * activeStep returns.
     */
    fun removeStepsIf(predicate: (InflowStep) -> Boolean) {
        flowSteps = flowSteps.filterNot(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationFlow) return false
        if (flowSteps != other.flowSteps) return false
        if (activeStepIndex != other.activeStepIndex) return false
        return finished == other.finished
    }

    override fun hashCode(): Int {
        return (flowSteps.hashCode() * 31 + activeStepIndex) * 31 + (if (finished) 1 else 0)
    }

    override fun toString(): String {
        return "AuthenticationFlow(flowSteps=$flowSteps, activeStepIndex=$activeStepIndex, isFinished=$finished)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written as count, step names, index and flag, and createFromParcel must read
        // them back in this same order.
        dest.writeInt(flowSteps.size)
        flowSteps.map(InflowStep::name).forEach(dest::writeString)
        dest.writeInt(activeStepIndex)
        dest.writeInt(if (finished) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationFlow> {
        override fun createFromParcel(parcel: Parcel): AuthenticationFlow {
            val stepCount = parcel.readInt()
            val flowSteps = buildList(stepCount) {
                repeat(stepCount) {
                    val stepName = parcel.readString()!!
                    val step = InflowStep.valueOf(stepName)
                    add(step)
                }
            }
            val activeStepIndex = parcel.readInt()
            val isFinished = parcel.readInt() != 0
            // Going through the constructor means that a parcel holding zero steps fails the
            // non-empty check.
            return AuthenticationFlow(flowSteps, activeStepIndex, isFinished)
        }

        override fun newArray(size: Int) = arrayOfNulls<AuthenticationFlow>(size)
    }
}
