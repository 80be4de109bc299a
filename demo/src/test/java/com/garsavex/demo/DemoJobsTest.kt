package com.garsavex.demo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garsavex.demo.screens.login.LoginScreenActivity
import com.garsavex.demo.screens.scanqrcode.ScanQRCodeActivity
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity
import com.garsavex.demo.utils.GeneralUtils
import com.garsavex.demo.utils.PrivacyPolicySpan
import com.garsavex.sdk.camera.view.LifecycleCameraController
import com.garsavex.stubs.server.DemoBackend
import com.garsavex.stubs.server.StandInServer
import com.garsavex.stubs.server.VerificationBackend
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DemoJobsTest {
    /**
     * The class named by the SDK's launch intent; tests compare started components with it.
     */
    private val sdkActivity = "com.garsavex.sdk.views.base.verification.GarsavexActivity"
    /**
     * Stays null in tests that need no backend, so stopBackend then does nothing.
     */
    private var server: StandInServer? = null

    /** Starts the stand-in demo backend with one user and points the app at it. */
    private fun startBackend(anonymousSessions: Boolean) {
        // The login test's credentials must match this email:password pair.
        System.setProperty(DemoBackend.USERS_SETTING, "ann@example.com:secret")
        // With false, an anonymous session request is refused with 401, which the welcome screen
        // turns into a move to login.
        System.setProperty(DemoBackend.ANONYMOUS_SETTING, anonymousSessions.toString())
        server = StandInServer.start(0).also { DemoBackend.install(it, VerificationBackend(it)) }
        // The trailing slash keeps Retrofit's base URL valid.
        System.setProperty(GeneralUtils.BASE_URL_SETTING, server!!.baseUrl() + "/")
    }

    @After
    fun stopBackend() {
        server?.stop()
    }

    /**
     * Each round idles the main looper so posted callbacks and toasts run, then returns the first
     * non-null value. It sleeps 10 ms between rounds and fails with "timed out" once 5000 ms have
     * passed, about 500 rounds.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun welcome() = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()

    @Test
    fun startVerificationLaunchesTheSdkWithANewSession() {
        startBackend(anonymousSessions = true)
        val welcome = welcome()
        val start = welcome.findViewById<Button>(R.id.start_flow)
        start.performClick()
        // The answer hasn't run yet because the main looper hasn't been idled, so the button is
        // still disabled.
        assertFalse(start.isEnabled)
        assertEquals(sdkActivity, waitFor { shadowOf(welcome).nextStartedActivity }.component!!.className)
        // Re-enabled by the welcome presenter once the session answer was taken.
        assertTrue(start.isEnabled)
        // logging: the app's Logger (loging.Log, through Timber) logged the backend call
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("POST ") && it.msg.endsWith("/sessions") })
    }

    @Test
    fun failedSessionRequestShowsToastAndEnablesStart() {
        startBackend(anonymousSessions = true)
        // With the server gone, the call ends in onFailure, and the toast starts with Answer's
        // "Session request failed".
        server!!.stop()
        val welcome = welcome()
        val start = welcome.findViewById<Button>(R.id.start_flow)
        start.performClick()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() }.startsWith("Session request failed"))
        assertTrue(start.isEnabled)
        // A failed session request starts no activity.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun loginStoresTheTokenAndStartsTheUsersSession() {
        startBackend(anonymousSessions = false)
        val welcome = welcome()
        welcome.findViewById<Button>(R.id.start_flow).performClick()
        // The anonymous request gets 401 because anonymous sessions are off, so the welcome screen
        // opens the login screen.
        val toLogin = waitFor { shadowOf(welcome).nextStartedActivity }
        assertEquals(LoginScreenActivity::class.java.name, toLogin.component!!.className)
        // The login screen is built from the exact intent the welcome screen started.
        val login = Robolectric.buildActivity(LoginScreenActivity::class.java, toLogin).setup().get()
        val email = login.findViewById<EditText>(R.id.login_email)
        val password = login.findViewById<EditText>(R.id.login_password)
        // Both fields are empty, so the presenter toasts synchronously and sends no request; no
        // waitFor is needed.
        login.findViewById<Button>(R.id.login_submit).performClick()
        assertEquals("Please enter your e-mail and password", ShadowToast.getTextOfLatestToast())
        email.setText("ann@example.com")
        password.setText("wrong")
        // Without the reset, waitFor would return the previous toast at once.
        ShadowToast.reset()
        login.findViewById<Button>(R.id.login_submit).performClick()
        // The wrong password gets 401, which maps to the credentials message; done has re-enabled
        // submit for the next tap.
        assertEquals("Wrong e-mail or password", waitFor { ShadowToast.getTextOfLatestToast() })
        password.setText("secret")
        login.findViewById<Button>(R.id.login_submit).performClick()
        assertEquals(sdkActivity, waitFor { shadowOf(login).nextStartedActivity }.component!!.className)
        // The login screen finishes itself after launching the SDK.
        assertTrue(login.isFinishing)
        // The key is UserDataSourceImpl's access token key inside the demo's preferences file.
        val prefs = login.getSharedPreferences("PREF_com.garsavex.demo", Context.MODE_PRIVATE)
        assertNotNull(prefs.getString("access_token", null))
        // with the token stored, the welcome screen gets a session for the user without a login
        welcome.findViewById<Button>(R.id.start_flow).performClick()
        // Anonymous sessions are still refused, so reaching the SDK proves the stored token was
        // sent.
        assertEquals(sdkActivity, waitFor { shadowOf(welcome).nextStartedActivity }.component!!.className)
    }

    @Test
    fun scannedSessionQrCodeStartsTheSdk() {
        // The URL has an http scheme, a host and a last path segment, so handleQrContents accepts
        // it without any backend.
        val matrix = QRCodeWriter().encode("http://127.0.0.1:8080/v/qr-session", BarcodeFormat.QR_CODE, 200, 200)
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // Set modules become black pixels (0) and the rest white.
        for (x in 0 until 200) for (y in 0 until 200) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("session-qr", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        // The camera controller reads frames from the image file named by this property.
        System.setProperty(LifecycleCameraController.SETTING, file.path)
        val welcome = welcome()
        shadowOf(welcome).clickMenuItem(R.id.action_scan_qr)
        val toScan = shadowOf(welcome).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanQRCodeActivity::class.java, toScan.intent).setup().get()
        // takeIf turns false into null, so waitFor keeps polling until deliver has finished the
        // activity.
        waitFor { scan.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // Hands the scan's result intent back to the welcome screen as the answer to its request;
        // the SDK is expected to start straight from the scanned URL.
        shadowOf(welcome).receiveResult(toScan.intent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        val toSdk = shadowOf(welcome).nextStartedActivity
        assertEquals(sdkActivity, toSdk.component!!.className)
    }

    @Test
    fun privacyLinkOpensTheBrowserOrShowsTheUrl() {
        val welcome = welcome()
        val text = welcome.findViewById<TextView>(R.id.privacy_message)
        // single fails unless the text holds exactly one privacy span.
        val link = (text.text as Spanned).getSpans(0, text.text.length, PrivacyPolicySpan::class.java).single()
        link.onClick(text)
        val view = shadowOf(welcome).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://www.privacy-site.example/privacy-policy?navigation=slim&lang=en", view.dataString)
        // With activity checking on, an intent no installed activity handles fails to start. The
        // second click therefore can't open a browser, and a toast ending in the bare policy URL
        // is expected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        link.onClick(text)
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("https://www.privacy-site.example/privacy-policy"))
    }
}
