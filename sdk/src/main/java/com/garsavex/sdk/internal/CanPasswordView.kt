/*
 * A vertical form for the card access number: a title, a description and a label above a numeric
 * text field, then a tertiary button and a continue button. The continue button hands the trimmed
 * entry to the listener as a CanPassword only if it is exactly six digits; otherwise it just
 * refocuses the field. The tertiary button calls the listener's onContinue, and closing the screen
 * calls onStart.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garsavex.views.GarsavexButton

/**
 * Entry of the card access number (CAN) printed on the document, the chip's key for documents
 * whose MRZ is not read.
 */
@SuppressLint("ViewConstructor")
internal class CanPasswordView(
    context: Context,
    strings: LocalizedStrings,
    resourcesProvider: GarsavexResourcesProvider,
    viewDependencies: ViewDependencies,
    private val analytics: Analytics,
    private val listener: Listener,
) : LinearLayout(context), ScreenController {

    interface Listener {
        fun onCanPasswordEntered(canPassword: CanPassword)
        fun onStart()
        fun onContinue()
    }

    override val page: PageType = PageType.nfc_can_number
    override val view = this

    private val can = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        hint = strings.nfcCanInputHint()
    }

    init {
        orientation = VERTICAL
        setBackgroundColor(resourcesProvider.branding.background)
        addView(TextView(context).apply { text = strings.nfcCanInputTitle() })
        addView(TextView(context).apply { text = strings.nfcCanInputDescription() })
        addView(TextView(context).apply { text = strings.nfcCanInputLabel() })
        addView(can)
        addView(GarsavexButton(context).apply {
            text = strings.canNumberInfoTitle()
            style = GarsavexButton.Style.TERTIARY
            setClickListener { listener.onContinue() }
        })
        addView(GarsavexButton(context).apply {
            text = strings.nfcContinueButton()
            setClickListener {
                // trim drops surrounding spaces before the check. For example, " 123456 " passes,
                // while "12345" or "12a456" does not. isDigit also accepts non-ASCII decimal
                // digits.
                val number = can.text.toString().trim()
                // A CAN is the 6 digits printed on the document.
                if (number.length == 6 && number.all(Char::isDigit)) {
                    listener.onCanPasswordEntered(CanPassword(number))
                } else {
                    // No message is shown for a rejected entry; moving focus back to the field is
                    // the only response.
                    can.requestFocus()
                }
            }
        })
    }

    override fun close() = listener.onStart()
}
