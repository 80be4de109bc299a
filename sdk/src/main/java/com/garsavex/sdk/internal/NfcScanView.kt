/*
 * Runs one chip read at a time across three threads. Reader mode delivers tags on a binder thread,
 * read runs on the io scheduler, and every change to the step view is posted to the ui scheduler.
 * The volatile reading and done flags link these threads: reading turns away tags while a read is
 * in flight, and done turns away later tags and silences the timeout after a successful read.
 * resume arms reader mode and the timeout; pause cancels the timeout and stops reader mode.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.widget.FrameLayout
import com.garsavex.Result
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The chip read: waits in reader mode for the document's chip, authenticates with PACE (or BAC on
 * chips without EF.CardAccess), reads EF.COM, EF.SOD, DG1 and DG2 under secure messaging into one
 * file (the files' TLVs one after another) and hands it to the listener. NfcScanStepView shows the
 * progress and the errors: a lost tag, a refused key, a timeout. The chunk size of READ BINARY and the
 * scan timeout are the server's NFC settings (nfc.chunkSizeDefault, nfc.scanTimeoutMs) as feature flags.
 */
@SuppressLint("ViewConstructor")
internal class NfcScanView(
    context: Context,
    languageUtil: LanguageUtil,
    private val clock: SystemClock,
    private val analytics: Analytics,
    private val errorReporter: ErrorReporter,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    private val featureFlags: FeatureFlags,
    session: Session,
    private val mediaStorage: MediaStorage,
    private val nfc: NfcClient,
    private val nfcPassword: NfcPassword,
    resourcesProvider: GarsavexResourcesProvider,
    private val listener: Listener,
    documentType: DocumentType?,
) : FrameLayout(context), ScreenController {

    interface Listener {
        fun onNfcData(data: File)
        fun onRetry()
        fun onRestart()
        fun onUnsupported()
        fun onDone()
        fun onCancel()
        fun onError(error: Result.Error)
    }

    override val page: PageType = PageType.nfc
    override val view = this

    /**
     * The log tag is taken from NfcSessionScreen's simple name, not from this class.
     */
    private val log = Logger.create(NfcSessionScreen::class.java.simpleName)
    /**
     * Taken when the view is built, not at resume, so every "since step start" time counts from
     * construction.
     */
    private val stepStart = clock.now()
    @Volatile private var reading = false
    @Volatile private var done = false

    private val stepView = NfcScanStepView(
        context, languageUtil.strings(), resourcesProvider,
        object : NfcScanStepView.NfcScanListener {
            override fun onContinue() = listener.onCancel()
            override fun onReconnect() = listener.onRestart()
            override fun onNfcError(error: Result.Error) = listener.onError(error)
            // Retry is handled here by restart, without going to the listener; the other buttons
            // are passed straight on.
            override fun onRetry() = restart()
            override fun onCancel() = listener.onDone()
        },
        featureFlags.isNfcMandatory, documentType, analytics,
    )

    /**
     * Runs on the ui scheduler and does nothing once a read has started or finished; a timeout
     * that lands mid-read is not re-armed.
     */
    private val timeout = Runnable {
        if (!reading && !done) {
            sendEvent(analytics, NfcScanTimeoutEvent)
            stepView.state = NfcScanStepView.NfcScanStep.FAILED
        }
    }

    init {
        addView(stepView)
    }

    override fun resume() {
        sendEvent(analytics, NfcScanStarted)
        // The binder-thread callback only posts the tag, so all transceive work runs on the io
        // scheduler.
        nfc.enableReaderMode { tag -> ioScheduler.post { read(tag) } }
        // The timeout counts from each resume.
        uiScheduler.postDelayed(featureFlags.nfcScanTimeoutMs(), timeout)
    }

    override fun pause() {
        // Cancelling first stops a paused screen from switching to FAILED later; a read already
        // posted to the io scheduler still runs.
        uiScheduler.cancel(timeout)
        nfc.disableReaderMode()
    }

    /**
     * Resets the view to STEP_1 and replaces any pending timeout with a fresh one; reader mode
     * stays on from resume, and done is not cleared.
     */
    private fun restart() {
        stepView.state = NfcScanStepView.NfcScanStep.STEP_1
        uiScheduler.cancel(timeout)
        uiScheduler.postDelayed(featureFlags.nfcScanTimeoutMs(), timeout)
    }

    private fun read(tag: Tag) {
        // Tags that arrive while a read runs, or after a successful one, are ignored.
        if (reading || done) return
        // A tag without IsoDep support ends at onUnsupported on the ui thread, and reading is
        // never set.
        val isoDep = IsoDep.get(tag) ?: return uiScheduler.post { listener.onUnsupported() }
        reading = true
        try {
            isoDep.connect()
            val connectedAt = clock.now()
            ui(NfcScanStepView.NfcScanStep.CONNECTED)
            // Both payload fields get the same value; for example, stepStart 1000 and connectedAt
            // 5200 give 4200 for each.
            sendEvent(analytics, NfcTagConnectedEvent.create(connectedAt - stepStart, connectedAt - stepStart))
            val chip = NfcTransceiverAdapter(IsoDepTransceiver(isoDep))
            // Any failure while authenticating lands in the generic catch below, and the resulting
            // channel carries every later command.
            val secure = CardAccessReader(chip, ChipFileReader, featureFlags.nfcChunkSize(), analytics)
                .authenticate()
                .authenticate(chip, nfcPassword)
            // Sent on the secured channel before any file read; its reply is discarded.
            secure.transmit(selectCommand)
            ui(NfcScanStepView.NfcScanStep.STEP_2)
            val data = ByteArrayOutputStream()
            // The files are written in this order, so the output holds EF.COM, then EF.SOD, then
            // DG1. The photo file 0x0102 is appended after STEP_3.
            for (fid in intArrayOf(0x011E, 0x011D, 0x0101)) data.write(readFile(secure, fid))
            // The first time is measured from connection and the second from step start; the two
            // clock.now() calls may return slightly different values.
            sendEvent(analytics, NfcDataDownloaded.create(clock.now() - connectedAt, clock.now() - stepStart))
            ui(NfcScanStepView.NfcScanStep.STEP_3)
            data.write(readFile(secure, 0x0102))
            sendEvent(analytics, NfcPhotoDownloadedEvent(NfcPhotoDownloadedEvent.Payload(clock.now() - connectedAt, clock.now() - stepStart)))
            // Storing happens before done is set, so a storage failure goes to the catch and shows
            // FAILED.
            val file = mediaStorage.store(data.toByteArray(), "nfc-data")
            // Set on the io thread before posting, so a timeout that runs first on the ui thread
            // finds done and does nothing.
            done = true
            uiScheduler.post {
                uiScheduler.cancel(timeout)
                stepView.state = NfcScanStepView.NfcScanStep.DONE
                listener.onNfcData(file)
            }
        } catch (e: TagLostException) {
            log.info("Tag lost", e)
            ui(NfcScanStepView.NfcScanStep.CONNECTION_LOST)
        } catch (e: Exception) {
            log.error("Chip read failed", e)
            // A PACE failure also sends its protocol, parameter, status words, response and step.
            if (e is PaceProtocolException) {
                val payload = NfcPaceFailed.Payload(
                    e.protocol.protocol.oid.toAlgOid(), e.protocol.parameterId?.toLong(), e.sw1, e.sw2, e.response, e.step
                )
                sendEvent(analytics, NfcPaceFailed(payload))
            }
            // The failure reason is the exception's message, or its class's simple name when the
            // message is null.
            sendEvent(analytics, NfcScanFailed.create(e.message ?: e.javaClass.simpleName))
            // Authentication failures, subclasses included, reach analytics but not the error
            // reporter.
            if (e !is NfcAuthenticationException) errorReporter.logError(e, ErrorCategory.NFC)
            ui(NfcScanStepView.NfcScanStep.FAILED)
        } finally {
            // Cleared on every path so the next tag can start a new read after a failure.
            reading = false
            // A failure while closing is swallowed so it cannot hide the outcome above.
            runCatching { isoDep.close() }
        }
    }

    /**
     * Splits the file id into its two bytes; 0x0102, for example, becomes 0x01 and 0x02. A null
     * result throws a CardException with the id in hex without leading zeros, such as "File 101
     * not found" for 0x0101.
     */
    private fun readFile(chip: CardChannel, fid: Int): ByteArray =
        ChipFileReader.readFile(chip, (fid ushr 8).toByte(), fid.toByte(), null, featureFlags.nfcChunkSize(), probeTlvLen = true)
            ?: throw CardException("File ${fid.toString(16)} not found")

    /**
     * Called from the io thread; the state change itself happens on the ui scheduler.
     */
    private fun ui(state: NfcScanStepView.NfcScanStep) = uiScheduler.post { stepView.state = state }
}
