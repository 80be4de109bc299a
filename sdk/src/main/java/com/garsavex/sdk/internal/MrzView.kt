/*
 * Lays out a label and an input for the document number, the birth date and the expiry date, then
 * a title, a description in ENTRY mode only, a continue button and an optional skip button.
 * Property initializers run before init, so the fields are added first and init inserts the title
 * at index 0 above them. Continue checks the values, moves focus to the first bad one, or else
 * reports a confirmed MrzInfo to the listener.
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
 * The MRZ fields the chip's key needs (document number, birth and expiry dates as yyMMdd): typed in
 * (ENTRY) or shown for review (REVIEW). Confirming hands on an MrzInfo the user vouches for.
 */
@SuppressLint("ViewConstructor")
internal class MrzView(
    context: Context,
    strings: LocalizedStrings,
    mode: Mode,
    info: MrzInfo,
    resourcesProvider: GarsavexResourcesProvider,
    showSkip: Boolean,
    private val listener: Listener,
) : LinearLayout(context), ScreenController {

    enum class Mode { ENTRY, REVIEW }

    /**
     * onMrzConfirmed only receives values that passed confirm's checks, while onDone and onBack
     * are sent without any check.
     */
    interface Listener {
        fun onMrzConfirmed(info: MrzInfo)
        fun onBack()
        fun onDone()
    }

    override val page: PageType = PageType.mrz_manual_input
    override val view = this

    /**
     * The number field forces capital letters, and the two date fields accept digits only; a null
     * value from info shows as an empty field.
     */
    private val number = field(strings.nfcDataEntryPassportNumber(), info.documentNumber, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
    private val birth = field(strings.nfcDataEntryBirthdate(), info.dateOfBirth, InputType.TYPE_CLASS_NUMBER)
    private val expiry = field(strings.nfcDataEntryPassportExpire(), info.dateOfExpiry, InputType.TYPE_CLASS_NUMBER)

    init {
        orientation = VERTICAL
        setBackgroundColor(resourcesProvider.branding.background)
        addView(TextView(context).apply {
            text = if (mode == Mode.ENTRY) strings.nfcDataEntryMissingTitle() else strings.nfcDataEntryTitle()
        }, 0)
        // Index 1 places the description between the title and the first field label.
        if (mode == Mode.ENTRY) addView(TextView(context).apply { text = strings.nfcDataEntryMissingDescription() }, 1)
        addView(GarsavexButton(context).apply {
            text = strings.nfcContinueButton()
            setClickListener { confirm() }
        })
        // Skip hands nothing to the listener and does not check the fields.
        if (showSkip) addView(GarsavexButton(context).apply {
            text = strings.nfcCancelButton()
            style = GarsavexButton.Style.TERTIARY
            setClickListener { listener.onDone() }
        })
    }

    override fun close() = listener.onBack()

    private fun confirm() {
        // Each value is trimmed and uppercased; uppercasing matters only for the number, since the
        // dates must be all digits.
        val values = listOf(number, birth, expiry).map { it.text.toString().trim().uppercase() }
        // The number must be non-empty, and each date must be exactly 6 digits. For example,
        // "900101" passes, while "90011" (5 characters) and "9001O1" fail.
        val invalid = values.mapIndexed { i, value -> if (i == 0) value.isEmpty() else value.length != 6 || !value.all(Char::isDigit) }
        if (true in invalid) {
            // indexOf(true) picks the first failure in the order number, birth, expiry; focus
            // moves there and nothing is reported.
            listOf(number, birth, expiry)[invalid.indexOf(true)].requestFocus()
            return
        }
        // Every value here is non-blank and confirmed is true, so mrzPassword on this info returns
        // a key.
        listener.onMrzConfirmed(MrzInfo(values[0], values[1], values[2], confirmed = true))
    }

    /**
     * Adds the label, then the input, so each pair stacks label over input.
     */
    private fun field(label: CharSequence?, value: String?, type: Int): EditText {
        addView(TextView(context).apply { text = label })
        return EditText(context).apply {
            inputType = type
            setText(value.orEmpty())
            // Added before init turns the view vertical, so the full width is asked for here.
            this@MrzView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
