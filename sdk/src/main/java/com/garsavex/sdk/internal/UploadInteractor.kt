package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What the upload model reports while the verification is decided: the decision step reached, then the decision. */
internal sealed class FrameData {
    class Step(val index: Int) : FrameData()
    class Decision(val event: BrowserEvent) : FrameData()
}

/**
 * The upload screen's model (FrameSource): the decision steps shown while waiting, walked one by one every
 * waitingDecision.stepDelayMs from the given start, then the decision that DecisionPoller brings.
 */
internal class UploadInteractor @Inject constructor(
    private val decisionPoller: DecisionPoller,
    private val verificationState: VerificationState,
) : FrameSource {

    @Volatile
    private var running = false
    private var decision: BrowserEvent? = null

    override val frameList: List<Frame> = SummaryFormatters.pairs

    override suspend fun getFramesFrom(startTime: Long): Flow<FrameData> = flow {
        running = true
        try {
            val stepDelay = verificationState.configuration?.waitingDecision?.stepDelayMs ?: 0L
            delay(startTime + stepDelay - System.currentTimeMillis())
            for (index in 1..frameList.size) {
                if (!running) return@flow
                emit(FrameData.Step(index))
                delay(stepDelay)
            }
            awaitFrames()
            decision?.let { emit(FrameData.Decision(it)) }
        } finally {
            running = false
        }
    }

    override suspend fun awaitFrames() {
        decision = decisionPoller.awaitDecision()
    }

    override fun stop() {
        running = false
    }

    override fun isRunning(): Boolean = running
}
