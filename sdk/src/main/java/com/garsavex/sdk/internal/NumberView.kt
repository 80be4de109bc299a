/*
 * Builds a vertical column of toolbar, title, description and number field, then forwards field
 * events to the listener. Every edit reports the raw text through onInputChanged, and setError
 * shows whatever validation result it is given. start only moves focus into the field.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.garsavex.sdk.internal.AadhaarNumberValidator.AadhaarValidationResult
import com.garsavex.views.GarsavexTextInputLayout
import com.garsavex.views.GarsavexTextView
import com.garsavex.views.verifftoolbar.GarsavexToolbarView

/**
 * The Aadhaar number screen: title, description and the number field with its error. The keyboard's
 * done action submits the number and locks the field until retry; the toolbar's close asks for help.
 * Built while ViewDependencies is set (the field reads its branding).
 */
internal class NumberView(
    context: Context,
    resourcesProvider: ThemeDrawables,
    private val strings: LocalizedStrings,
    private val listener: NumberViewListener
) : LinearLayout(context) {

    interface NumberViewListener {
        fun onInputChanged(input: String)
        fun submitAadhaarNumber()
        fun showHelp()
    }

    private val input = GarsavexTextInputLayout(context)

    init {
        orientation = VERTICAL
        setBackgroundColor(resourcesProvider.branding.backgroundColor)
        addView(GarsavexToolbarView(context).apply { setCloseListener(listener::showHelp) })
        addView(GarsavexTextView(context).apply { text = strings.scanAadhaarNumberInputTitle() })
        addView(GarsavexTextView(context).apply { text = strings.scanAadhaarNumberInputDescription() })
        // A missing label string becomes an empty label rather than null.
        input.label = strings.scanAadhaarNumberInputLabel() ?: ""
        input.editText.hint = strings.scanAadhaarNumberInputHint()
        input.editText.inputType = InputType.TYPE_CLASS_NUMBER
        input.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Fires on every edit with the field's full text, including when the field is cleared.
        input.editText.doAfterTextChanged { listener.onInputChanged(it.toString()) }
        // The action id is ignored, so any editor action submits; returning true consumes it.
        input.editText.setOnEditorActionListener { _, _, _ ->
            input.editText.isEnabled = false
            listener.submitAadhaarNumber()
            true
        }
        addView(input)
    }

    fun start() {
        input.editText.requestFocus()
    }

    fun retry() {
        input.editText.isEnabled = true
    }

    fun setError(error: AadhaarValidationResult?) {
        // null and VALID_AADHAAR_NUMBER clear the error, ERROR_LENGTH shows the incomplete text,
        // and every other result shows the invalid text.
        input.error = when (error) {
            null, AadhaarValidationResult.VALID_AADHAAR_NUMBER -> null
            AadhaarValidationResult.ERROR_LENGTH -> strings.scanAadhaarNumberInputIncomplete()
            else -> strings.scanAadhaarNumberInputInvalid()
        }
    }
}
