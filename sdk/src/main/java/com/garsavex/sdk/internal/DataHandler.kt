package com.garsavex.sdk.internal

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

/**
 * What the Flow screen's step runner reads and changes of the verification: the authentication session (its steps,
 * the current one and those done), the document flow (detection, preselection, the document's steps), the selected
 * country and document, and the media captured on each step with their uploads.
 */
internal class DataHandler @Inject constructor(
    private val verificationState: VerificationState,
    private val startSessionData: StartSessionData,
    private val featureFlags: FeatureFlags,
    private val uploadManager: UploadManager,
    private val scope: CoroutineScope,
) {
    private val session: Session get() = requireNotNull(verificationState.authenticationFlowSession)

    private val pendingUploads = mutableMapOf<MediaItem, Deferred<UploadItem>>()

    val authenticationSession = AuthenticationSession()

    val documentFlow = DocumentFlow()

    /** The media of each step, in the order the steps captured them, with their upload status. */
    val uploads = linkedMapOf<InflowStep, MutableList<UploadItem>>()

    /** The verification the flow's media and requests go to. */
    val sessionId: String
        get() = startSessionData.requestedVerification()?.id ?: verificationState.getAuthenticationFlowSessionId()

    var selectedCountry: Country?
        get() = verificationState.selectedCountry
        set(value) {
            verificationState.selectedCountry = value
        }

    /** The recording set up for the capture, if any. */
    var recordingConfiguration: VideoConfiguration? = null

    fun isVideoRecordingRequired() = featureFlags.isVideoRecordingRequired

    fun isRecordingFallbackAllowed() = featureFlags.isRecordingFallbackAllowed

    /**
     * The current step is done. Whether its pictures stand is the in-flow feedback's to confirm (InflowInteractor puts
     * the steps the user goes on with in confirmedInflowSteps, which it then skips), so a step taken is not confirmed here.
     */
    fun completeCurrentStep() = Unit

    /** The media joins the current step's and its upload starts. */
    fun addMedia(media: MediaItem) {
        val items = uploads.getOrPut(authenticationSession.currentStep) { mutableListOf() }
        items += UploadItem(media, ProcessingState.Queued())
        pendingUploads[media] = scope.async {
            uploadManager.upload(media).also { done ->
                items.replaceAll { if (it.media === media) done else it }
            }
        }
    }

    suspend fun awaitUpload(media: MediaItem): UploadItem = pendingUploads.getValue(media).await()

    /** Waits for every upload started so far to end (sent, refused or failed). */
    suspend fun awaitUploads() = pendingUploads.values.toList().joinAll()

    fun clearDocumentSelection() {
        verificationState.selectedDocument = null
        verificationState.selectedCountry = null
    }

    fun setDocumentType(documentType: String) {
        verificationState.selectedDocument = documentType
    }

    /** The media uploaded for [oldDocumentType] now belong to [documentType]. */
    fun setPreselectedDocument(documentType: String, oldDocumentType: String) =
        uploadManager.changeDocumentType(documentType, oldDocumentType)

    fun setPhotoContext(photoContext: PhotoContext) = uploadManager.setContext(photoContext.mainContext)

    fun saveMrzInfo(mrzInfo: MrzInfo) {
        verificationState.pendingMrzInfo = mrzInfo
    }

    inner class AuthenticationSession {
        private val flow: AuthenticationFlow get() = session.authenticationFlow

        /** Setting a step runs that step alone (a retake). */
        var currentStep: InflowStep
            get() = flow.activeStep
            set(step) = flow.startWith(step)

        var confirmedInflowSteps: List<InflowStep>
            get() = session.confirmedInflowSteps
            set(steps) {
                verificationState.authenticationFlowSession = session.copy(confirmedInflowSteps = steps)
            }

        /** The recording the capture runs with. */
        var recording: VideoConfiguration? = null
            private set

        fun moveToNextStep() = flow.advanceStep()

        fun areAllStepsCompleted() = flow.isFinished()

        /** The verification was only created, or asked for resubmission: the flow marks it started (again). */
        fun isSessionStartRequired() = startSessionData.requestedVerification()?.status.let {
            it == VerificationStatus.created || it == VerificationStatus.resubmission_requested
        }

        fun applyRecordingConfiguration(configuration: VideoConfiguration) {
            recording = configuration
        }
    }

    inner class DocumentFlow {
        var preselection: DocumentPreselection = DocumentPreselection.None
            private set

        /** Without a chosen document the first photo's detected document decides the steps. */
        private var awaitingDetection = verificationState.selectedDocument == null

        fun isDocumentDetectionEnabled() = awaitingDetection

        fun setAwaitingDetection(awaiting: Boolean) {
            awaitingDetection = awaiting
        }

        fun setPreselection(preselection: DocumentPreselection) {
            this.preselection = preselection
        }

        /** The flow goes on with the document's steps. */
        fun setVerificationSteps(steps: List<InflowStep>) {
            verificationState.authenticationFlowSession = Session(session, AuthenticationFlow(steps))
        }
    }
}

/** The document the flow was told to expect, if any. */
internal sealed class DocumentPreselection {
    object None : DocumentPreselection()

    data class Selected(val documentType: String, val preselectedDocumentType: String) : DocumentPreselection()
}
