/*
 * Launches the welcome activity through Robolectric's full lifecycle and checks what it shows. The
 * toolbar is visible and installed as the support action bar, and the start button is enabled. The
 * privacy message is spanned text with exactly one bold range and one policy-link range.
 */
package com.garsavex.demo

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garsavex.demo.screens.welcome.WelcomeScreenActivity
import com.garsavex.demo.utils.PrivacyPolicySpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @Test
    fun opensWithToolbarStartButtonAndPrivacyText() {
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and isShown can be true.
        val welcome = Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
        assertTrue(welcome.findViewById<Toolbar>(R.id.toolbar_main).isShown)
        assertTrue(welcome.supportActionBar != null)
        assertTrue(welcome.findViewById<Button>(R.id.start_flow).isEnabled)
        val text = welcome.findViewById<TextView>(R.id.privacy_message).text as Spanned
        assertEquals("By starting the verification you agree to our Privacy Policy.", text.toString())
        // single() fails the test unless there is exactly one StyleSpan, so an extra bold range
        // also breaks it.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("By starting", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
        val link = text.getSpans(0, text.length, PrivacyPolicySpan::class.java).single()
        assertEquals("Privacy Policy", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
    }
}
