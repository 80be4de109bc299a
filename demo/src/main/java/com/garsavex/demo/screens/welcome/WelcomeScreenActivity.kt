/*
 * Runs the welcome screen as the view for an injected presenter. The start button asks the
 * presenter to begin the flow, and the view callbacks let the presenter hand a session URL to
 * GeneralUtils, show toasts or toggle the button. The presenter is started on every resume and
 * cancelled on destroy. A menu item opens the QR scanner for a result, and the scanned text goes
 * to the presenter. The privacy message gets a bold lead and a tappable policy link.
 */
package com.garsavex.demo.screens.welcome

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garsavex.demo.CustomComponentManager
import com.garsavex.demo.R
import com.garsavex.demo.WelcomeComponent
import com.garsavex.demo.screens.login.LoginScreenActivity
import com.garsavex.demo.screens.scanqrcode.ScanQRCodeActivity
import com.garsavex.demo.utils.GeneralUtils
import com.garsavex.demo.utils.PrivacyPolicySpan
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import javax.inject.Inject

class WelcomeScreenActivity : AppCompatActivity(), WelcomeMVP.View {
    @Inject
    lateinit var presenter: WelcomePresenter

    private lateinit var toolbarMain: Toolbar
    private lateinit var btnLaunchGarsavexFlow: Button
    private lateinit var privacyPolicy: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects presenter before the click listener or onResume can read it; the field is
        // lateinit and would throw if read first.
        EntryPoints.get(applicationContext, CustomComponentManager.CustomComponentManagerEntryPoint::class.java).customComponentManager().inject(this)
        setContentView(R.layout.activity_main)
        toolbarMain = findViewById(R.id.toolbar_main)
        btnLaunchGarsavexFlow = findViewById(R.id.start_flow)
        btnLaunchGarsavexFlow.setOnClickListener {
            presenter.startGarsavexFlow()
        }

        setSupportActionBar(toolbarMain)
        // This is non-null only because setSupportActionBar ran just above; hiding the title
        // leaves the toolbar without title text.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        privacyPolicy = findViewById(R.id.privacy_message)
        applyPolicyText(privacyPolicy)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only once after onCreate.
        presenter.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the only call of cancel; start may have run several times by now, once per
        // resume.
        presenter.cancel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_scan_qr -> {
                startActivityForResult(ScanQRCodeActivity.createIntent(this), REQUEST_QR)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply to REQUEST_QR is handled; cancelled scans and other requests do
        // nothing.
        if (requestCode == REQUEST_QR && resultCode == AppCompatActivity.RESULT_OK) {
            val extraQRContents: String = ScanQRCodeActivity.readExtra(data!!)
            presenter.handleQrContents(extraQRContents)
        }
    }

    override fun startGarsavexFlow(sessionUrl: String) {
        GeneralUtils.launchGarsavexSDK(this, sessionUrl)
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun navigateToLogin() {
        LoginScreenActivity.start(this)
    }

    override fun disableSessionGeneration() {
        btnLaunchGarsavexFlow.isEnabled = false
    }

    override fun enableSessionGeneration() {
        btnLaunchGarsavexFlow.isEnabled = true
    }

    override fun showProgress() {
    }

    override fun stopProgress() {
    }

    /**
     * Assembles bold PP_BOLD_TEXT, then the text between that phrase and LINK_MARKER, then
     * PP_LINK_TEXT with a PrivacyPolicySpan, then the text after the marker; anything before the
     * bold phrase is dropped. For "By starting you agree to our __LINK__." startIndex is 0 and
     * linkIndex is 29, and the pieces are "By starting", " you agree to our ", the link and ".".
     */
    private fun applyPolicyText(textView: TextView) {
        val text = getString(R.string.main_privacy_message)
        val startIndex: Int = text.indexOf(PP_BOLD_TEXT)
        val linkIndex: Int = text.indexOf(LINK_MARKER)
        // Both phrases must appear, or onCreate fails here; the bold phrase must also end at or
        // before the marker, else substring throws.
        if (linkIndex == -1 || startIndex == -1) {
            throw IllegalStateException("No link marker or bold text")
        }
        val ssb = SpannableStringBuilder()
        ssb.append(
            PP_BOLD_TEXT,
            StyleSpan(Typeface.BOLD),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(text.substring(startIndex + PP_BOLD_TEXT.length, linkIndex))
        ssb.append(
            PP_LINK_TEXT,
            PrivacyPolicySpan(openPPInBrowser()),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(text.substring(linkIndex + LINK_MARKER.length, text.length))
        textView.text = ssb
        // Without LinkMovementMethod, taps never reach the span's onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns the action instead of running it, so the browser opens only on tap; if startActivity
     * throws, for example when no app handles the intent, a long toast points to the policy page.
     */
    private fun openPPInBrowser(): () -> Unit = {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.privacy-site.example/privacy-policy?navigation=slim&lang=en")
            startActivity(intent)
        } catch (error: Exception) {
            Toast.makeText(
                this@WelcomeScreenActivity,
                "Failed to open browser, you can see the privacy policy here: https://www.privacy-site.example/privacy-policy",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    @EntryPoint
    @InstallIn(WelcomeComponent::class)
    interface WelcomeScreenDi {
        fun inject(activity: WelcomeScreenActivity)
    }

    companion object {
        private const val REQUEST_QR = 101
    }
}
