/*
 * Hosts an NFC reading flow and owns its result. onCreate builds the presenter and the
 * foreground-dispatch configuration. Dispatch is then switched on in onResume and off in onPause,
 * so tags go to this activity while it is in front. close shows a non-cancelable quit dialog whose
 * buttons hand control to the presenter. closeLibrary stops uploads, writes status, error and
 * session token into the activity result, and finishes without animation.
 */
package com.garsavex.sdk.internal

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.tech.NfcA
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.garsavex.GeneralConfig
import com.garsavex.Result
import javax.inject.Inject
import kotlin.jvm.JvmStatic

internal open class NfcReaderActivity : FragmentActivity(), ModalRenderer, LibraryCloseCallback {

    private lateinit var basePresenter: NfcPresenter
    protected lateinit var dialog: AlertDialog

    // NFC
    private var nfcAdapter: NfcAdapter? = null
    private var pendingIntent: PendingIntent? = null
    private var intentFilters: Array<IntentFilter>? = null
    private var techLists: Array<Array<String>>? = null

    @Inject
    lateinit var sessionServices: NetworkDependencies

    @Inject
    lateinit var verificationComponentFactory: VerificationSubcomponent.Factory

    @Inject
    lateinit var sessionArguments: SessionArguments

    @Inject
    lateinit var viewDependencies: ViewDependencies

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityKey = javaClass.name
        ActivityRegistry.release(activityKey)

        // Returning here leaves nfcAdapter null, so onResume and onPause skip foreground dispatch,
        // and basePresenter stays uninitialized.
        if (!ActivityGuard.isAllowed(this)) {
            return
        }

        basePresenter = NfcPresenterImpl(this, NfcDependencies())

        // Passing null makes the bar use the branding primary color.
        applyStatusBarColor(null)

        setUpNfcDispatch()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The pending intent targets this activity with SINGLE_TOP, so a dispatched tag arrives
        // here instead of starting a new instance; it is only logged.
        Logger.getInstance().log("NFC tag omitted, screen opening prevented")
    }

    override fun onPause() {
        super.onPause()

        // getDefaultAdapter returns null on devices without NFC, hence the check; Android requires
        // foreground dispatch to be disabled before the activity leaves the foreground.
        if (nfcAdapter != null) {
            nfcAdapter!!.disableForegroundDispatch(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // enableForegroundDispatch may only be called while the activity is resumed, which is why
        // it lives here and not in onCreate.
        if (nfcAdapter != null) {
            nfcAdapter!!.enableForegroundDispatch(
                this,
                pendingIntent,
                intentFilters,
                techLists
            )
        }
    }

    private fun setUpNfcDispatch() {
        // FLAG_IMMUTABLE is used on API 23 and later; older versions fall back to
        // FLAG_UPDATE_CURRENT.
        pendingIntent = PendingIntent.getActivity(
            this,
            0, Intent(
                this, javaClass
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        intentFilters = arrayOf(
            createNDEFIntentFilter(),
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        ) // android.nfc.action.TAG_DISCOVERED
        // Restricts tech-based dispatch to tags exposing NfcA.
        techLists = arrayOf(arrayOf(NfcA::class.java.name))
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
    }

    open fun endAuthenticationFlowWithStatus(
        success: Boolean,
        status: Result.Status,
        error: Result.Error? = null
    ) {
        basePresenter.onResult(success, status, error)
    }

    override fun dismiss() {
        // dialog is assigned only in close(), so this must run after close has created it.
        dialog.dismiss()
    }

    private fun setActivityResult(
        success: Boolean, status: Result.Status,
        error: Result.Error?
    ) {
        val intent = Intent()
        intent.putExtra(GeneralConfig.INTENT_EXTRA_STATUS, status.name)
        if (error != null) {
            intent.putExtra(GeneralConfig.INTENT_EXTRA_ERROR_CODE, error.name)
        }
        // The session token is stored under the session-URL extra key.
        intent.putExtra(GeneralConfig.INTENT_EXTRA_SESSION_URL, sessionArguments.sessionToken)
        // RESULT_OK is reported only when success is true; every other outcome is RESULT_CANCELED.
        setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED, intent)
    }

    /**
     * Creates an NDEF_DISCOVERED intent filter for the given data type.
     *
     * @param dataType MIME type to match
     */
    fun createNDEFIntentFilter(dataType: String = "*/*"): IntentFilter {
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        return try {
            ndef.addDataType(dataType)
            ndef
        } catch (ex: IntentFilter.MalformedMimeTypeException) {
            // A malformed MIME type is reported to the error reporter and rethrown, which aborts
            // setUpNfcDispatch during onCreate.
            throw RuntimeException("fail", ex)
                .also {
                    sessionServices.errorReporter.logError(it)
                }
        }
    }

    fun applyStatusBarColor(color: Int?) {
        val normalizedColor = color ?: sessionArguments.branding.primaryColor()
        var newColor = normalizedColor
        // Contrast is measured against white; for example, a white color gives 1.0 and a black one
        // gives 21.0.
        val contrast = ColorUtils.calculateContrast(Color.WHITE, normalizedColor)
        // Below 2.0 the color is too light for white icons, so on API levels below 23 the bar is
        // forced to black.
        if (contrast < 2.0 && Build.VERSION.SDK_INT < 23) {
            newColor = Color.BLACK
        }
        getWindow().statusBarColor = newColor
        // Drawing system bar backgrounds and clearing translucency are both needed for
        // statusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val windowInsetsController =
            WindowCompat.getInsetsController(this.window, this.window.decorView)
        // The same below-2.0 test switches to dark status-bar icons on a light bar.
        windowInsetsController.isAppearanceLightStatusBars = contrast < 2.0
    }

    override fun close() {

        sendEvent(sessionServices.analytics, QuitSessionButtonClickedEvent)
        val strings = sessionServices.languageUtil.localizedStrings()
        dialog = TwoButtonDialog(
            viewDependencies, strings.dialogTitle.toString(),
            strings.dialogMessage.toString(),
            strings.dialogPositiveButton.toString(),
            strings.dialogNegativeButton.toString(),
            {
                sendEvent(
                    sessionServices.analytics,
                    QuitSessionConfirmed
                )
                // The confirm button routes to the presenter's onRetry, and the cancel button
                // routes to onContinue.
                basePresenter.onRetry()
            },
            {
                sendEvent(sessionServices.analytics, QuitSessionCancelledEvent)
                basePresenter.onContinue()
            }
        ).createDialog(
            this,
            layoutInflater
        )
        // Being non-cancelable, the dialog ignores back presses and outside touches, so it can
        // only be left through one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun closeLibrary(success: Boolean, status: Result.Status, error: Result.Error?) {
        BitmapCompressor.release(this)
        sessionServices.uploadManager.cancelUploads()
        // The result must be set before finish() for the caller to receive it.
        setActivityResult(success, status, error)
        finish()
        // Zero animation resources suppress the exit transition.
        overridePendingTransition(
            0,
            0
        )
    }

    companion object {
        @JvmStatic
        fun addSessionArguments(intent: Intent, args: SessionArguments): Intent {
            intent.putExtra("com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS", args)
            // Returns the same intent, so the call can be chained.
            return intent
        }
    }
}
