/*
 * Drives an OTP entry screen: start opens a scope on the main dispatcher, and reset launches in it
 * a countdown that ticks once a second into progressFlow. Text stored by reportError feeds
 * loadingFlow, which reports whether the text is six characters long. awaitResult sends a consent
 * input and awaitStatus sends the stored text as an OTP, both through the same sender with the
 * session id from verificationState. awaitStatus maps the returned Outcome to a ScreenState. Until
 * start runs, reset launches nothing, and cancel ends the scope together with its countdown.
 */
package com.garsavex.sdk.internal

import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class AadhaarOtpInputModel @Inject constructor(
    @Named("default") private val computationDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val sendAadhaarInput: AadhaarInputSender,
    private val verificationState: VerificationState
) : OtpModel {

    /**
     * Non-null only between start and cancel. While it is null, reset launches
     * nothing and job becomes null.
     */
    private var scope: CoroutineScope? = null
    /**
     * The countdown currently running; reset cancels it before it launches a new one, so at most
     * one countdown writes to mutableCountdown.
     */
    private var job: Job? = null

    // Start with the configured countdown and go down by one each second
    private val countdownStart = verificationState.getCaptureSettings().minOtpRequestInterval.toInt()
    /**
     * Seeded with the full interval, so collectors see a value before any countdown runs; cancel
     * does not restore it, so the last emitted number stays.
     */
    private val mutableCountdown = MutableStateFlow(countdownStart)
    override val progressFlow: StateFlow<Int> = mutableCountdown.asStateFlow()

    private val codeInput = MutableStateFlow("")

    override val attempts = verificationState.getCaptureSettings().maxOtpValidationAttempts

    override val status = verificationState.getCaptureSettings().maxOtpRequestAttempts

    override val loadingFlow =
        CodeLengthFlow(codeInput)

    /**
     * Counts down to zero inclusive, so a start of 30 emits 31 values (30 to 0), the last one
     * after 30 seconds; flowOn runs the emits and delays on computationDispatcher while collection
     * stays in the main scope.
     */
    private fun createCountdownFlow(): Flow<Int> = flow {
        var eventCounter = countdownStart
        while (eventCounter >= 0) {
            emit(eventCounter)
            delay(1000)
            eventCounter--
        }
    }.flowOn(computationDispatcher)

    override fun start() {
        scope = CoroutineScope(mainDispatcher)
        Logger.get().debug("OTP Model created with ${verificationState.getCaptureSettings().maxOtpValidationAttempts} max validation attempts")
        reset()
    }

    override fun cancel() {
        // Cancelling the scope also stops the countdown job. job keeps the cancelled reference
        // until the next reset.
        scope?.cancel()
        scope = null
    }

    override fun reset() {
        // A reset while a countdown is active restarts it from countdownStart instead of running
        // two countdowns side by side.
        job?.cancel()
        job = scope?.launch {
            val countdown = createCountdownFlow()
            countdown
                .onEach { mutableCountdown.emit(it) }
                .collect()
        }
    }

    override fun reportError(code: String) {
        // Stored for awaitStatus to send. An equal string emits nothing new to status.
        codeInput.value = code
    }

    override suspend fun awaitResult(): Outcome = sendAadhaarInput.send(
        AadhaarInputSender.AadhaarInputRequest(
            verificationSessionId = verificationState.getAuthenticationFlowSessionId(),
            userInput = UserInput.Consent(approved = true)
        )
    )

    override suspend fun awaitStatus(): ScreenState {
        // The code is read once, when the call is made; later reportError calls do not change a
        // request already sent.
        val code = codeInput.value
        val result =
            sendAadhaarInput.send(
                AadhaarInputSender.AadhaarInputRequest(
                    verificationSessionId = verificationState.getAuthenticationFlowSessionId(),
                    userInput = UserInput.Otp(otp = code)
                )
            )
        Logger.get().debug("OTP verified with $result")
        // Each Outcome is mapped to exactly one ScreenState; Unspecified is matched as a single
        // value, the others by type.
        return when (result) {
            is Outcome.Nothing -> ScreenState.Idle
            is Outcome.Failure -> ScreenState.Success
            is Outcome.Warning -> ScreenState.Success
            Outcome.Unspecified -> ScreenState.Loading
            is Outcome.Rejection -> ScreenState.Cancelled
            is Outcome.Timeout -> ScreenState.Failed
            is Outcome.Cancellation -> ScreenState.Retry
        }
    }
}
