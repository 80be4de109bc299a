package com.garsavex.sdk.internal

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.garsavex.views.GarsavexButton
import com.garsavex.views.GarsavexTextInputLayout
import com.garsavex.views.GarsavexTextView
import com.garsavex.views.verifftoolbar.GarsavexToolbarView

/**
 * The one-time-code screen: the code field (the keyboard's done action sends the code while
 * submitting is enabled), the resend button with its countdown and the no-code button. Built while
 * ViewDependencies is set (the widgets read its branding).
 */
internal class OtpView(
    context: Context,
    private val strings: LocalizedStrings,
    private val listener: EntryOptions
) : LinearLayout(context) {

    interface EntryOptions {
        fun onPause()
        fun goBack()
        fun sendOtp()
        fun resendConsent()
        fun retry()
        fun submitCode(code: String)
    }

    private val input = GarsavexTextInputLayout(context)
    private val resendButton = GarsavexButton(context)
    private var submitEnabled = false

    init {
        orientation = VERTICAL
        setBackgroundColor(ViewDependencies.branding.backgroundColor)
        addView(GarsavexToolbarView(context).apply { setCloseListener(listener::onPause) })
        addView(GarsavexTextView(context).apply { text = strings.scanAadhaarOtpInputTitle() })
        addView(GarsavexTextView(context).apply { text = strings.scanAadhaarOtpInputDescription() })
        input.label = strings.scanAadhaarOtpInputLabel() ?: ""
        input.editText.hint = strings.scanAadhaarOtpInputHint()
        input.editText.inputType = InputType.TYPE_CLASS_NUMBER
        input.editText.filters = arrayOf(InputFilter.LengthFilter(6))
        input.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        input.editText.doAfterTextChanged { listener.submitCode(it.toString()) }
        input.editText.setOnEditorActionListener { _, _, _ ->
            if (submitEnabled) listener.sendOtp()
            true
        }
        addView(input)
        resendButton.setClickListener { listener.resendConsent() }
        addView(resendButton)
        addView(GarsavexButton(context).apply {
            text = strings.scanAadhaarOtpNoCodeButton()
            setClickListener { listener.goBack() }
        })
    }

    fun showInput() {
        input.editText.requestFocus()
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        submitEnabled = isEnabled
    }

    /** A code was refused: the field is emptied and the invalid-code error shown. */
    fun clearInput() {
        input.editText.text?.clear()
        input.error = strings.scanAadhaarOtpInputInvalid()
    }

    /** The code changed: the error goes. */
    fun showCompleted() {
        input.error = null
    }

    fun setResendSecondsLeft(secondsLeft: Int) {
        resendButton.isEnabled = secondsLeft <= 0
        resendButton.text = if (secondsLeft > 0) strings.scanAadhaarOtpResendCounter(secondsLeft.toString())
            else strings.scanAadhaarOtpResendButton()
    }

    /** A new code was asked for: resending waits for the next countdown. */
    fun resume() {
        resendButton.isEnabled = false
    }

    /** No more codes may be asked for. */
    fun release() {
        resendButton.visibility = View.GONE
    }
}
