/*
 * Drives the capture review: it walks the uploads grouped by capture step, finishes any pending
 * uploads, and turns each step's inflow feedback into view events. For a step that needs review,
 * it emits a show event and then suspends on the input channel until the user continues, retries
 * or closes. Confirmed steps collect in a local copy and are reported in one final navigate event,
 * unless a retry ends the flow early with an error event.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.internal.CaptureStepResolver.Companion.resolveCaptureStep
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

internal class InflowInteractor(
    val analytics: Analytics,
    val uploadManager: UploadManager,
    val input: Channel<InflowAction>,
    private val baseUrl: String,
    private val confirmedInflowSteps: List<InflowStep>,
    val featureFlags: FeatureFlags
) {

    /**
     * Cold flow built with flow { }, so each collection reruns the whole walk and consumes actions
     * from the shared input channel.
     */
    val events: Flow<FlowEvent> = flow {
        val confirmedSteps = ArrayList(confirmedInflowSteps)
        val mediaByStepsGrouped = groupMediaByStep()
        for ((step, mediaItems) in mediaByStepsGrouped) {

            // Steps confirmed at construction are skipped outright; they are already in the list
            // copied above.
            if (step in confirmedInflowSteps) continue

            // Failed and Completed items both land in completed; only Queued and Uploading items
            // are uploaded again below.
            val (unfinished, completed) = mediaItems.partition { item ->
                item.status is ProcessingState.Queued ||
                    item.status is ProcessingState.Uploading
            }
            val uploadItems = if (unfinished.isNotEmpty()) {
                // Emitted before the suspending upload calls so the view can refresh while they
                // run.
                emit(FlowEvent.ViewStateRefresh)
                completed + unfinished.map { uploadItem ->
                    uploadManager.upload(uploadItem.media)
                }
            } else completed

            if (uploadItems.any { item ->
                (item.status as? ProcessingState.Completed)?.result?.isEmpty() ?: false
            }) {
                // A completed upload with an empty result blocks this step
                continue
            }

            val imageResponses = pairCompletedUploads(uploadItems)
            if (imageResponses.isNotEmpty()) {
                // With a maximum of 3 attempts, 1 or 2 feedback responses show the last one for
                // review, while exactly 3 confirm the step without asking.
                if (imageResponses.size.toLong() != featureFlags.inflowFeedbackMaxAttempts()) {
                    // isFirstTry holds only for a single feedback response with no failed upload
                    // in the step.
                    val (lastCapturedMedia, lastUploadResponse) = imageResponses.last()
                    emitImageStep(
                        step,
                        lastCapturedMedia,
                        lastUploadResponse as UploadResponse.Image,
                        isFirstTry = (imageResponses.size < 2 && uploadItems.none { it.status is ProcessingState.Failed })
                    )
                    // Waits for an action; CLOSE emits a finished event and keeps waiting, and any
                    // other action is ignored.
                    block@ while (true) {
                        when (input.receive()) {
                            InflowAction.TRY_AGAIN_CLICK -> {
                                StepResultFactory.instance.getDocumentStepForFront(step)?.let {
                                    trackAnalytics(it, analytics)
                                }
                                emit(FlowEvent.ViewStateError(step, confirmedSteps))
                                // Ends the whole flow, so no navigate event follows.
                                return@flow
                            }
                            InflowAction.CONTINUE_CLICK -> {
                                confirmedSteps.add(step)
                                StepResultFactory.instance.getDocumentStepForUpload(step)?.let {
                                    trackAnalytics(it, analytics)
                                }
                                break@block
                            }
                            InflowAction.CLOSE -> emit(FlowEvent.ViewStateFinished)
                            else -> continue@block
                        }
                    }
                } else {
                    if (step !in confirmedSteps) {
                        trackAnalytics(
                            InflowFeedbackSkippedEvent.create(step.analyticsName(), featureFlags.inflowFeedbackMaxAttempts()),
                            analytics
                        )
                    }
                    confirmedSteps.add(step)
                }
            }
        }
        // Steps with no feedback response or a blocking empty result are never added here.
        emit(FlowEvent.ViewStateNavigate(confirmedSteps))
    }

    private val stepResultMapper = ResultMapper()

    private suspend fun FlowCollector<FlowEvent>.emitImageStep(
        step: InflowStep,
        lastCapturedMedia: MediaItem,
        lastUploadResponse: UploadResponse.Image,
        isFirstTry: Boolean
    ) {
        StepResultFactory.instance.getDocumentStepForPassport(step)?.let {
            trackAnalytics(it, analytics)
        }
        emit(
            FlowEvent.ViewStateShow(
                image = FileSource(lastCapturedMedia.file),
                step = step,
                isFirstTry = isFirstTry,
                stepResult = stepResultMapper.map(baseUrl, lastUploadResponse)
            )
        )
    }

    /**
     * Uploads whose capture step cannot be resolved are dropped; groupBy keeps first-seen step
     * order.
     */
    private fun groupMediaByStep() = uploadManager.getUploads()
        .mapNotNull { i ->
            resolveCaptureStep(i.media, featureFlags)?.let { Pair(it, i) }
        }
        .groupBy({ it.first }, { it.second })

    /**
     * Keeps list order, so the last pair is the last completed upload carrying inflow feedback.
     */
    private fun pairCompletedUploads(completedUploadItems: List<UploadItem>) = completedUploadItems
        .filter { it.status is ProcessingState.Completed && it.status.result.hasInflowFeedback() }
        .map { item ->
            val status = item.status as ProcessingState.Completed
            Pair(item.media, status.result)
        }
}
