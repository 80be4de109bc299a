/*
 * Lays out a label, an edit text and an error line vertically, styled from the branding. The error
 * setter ties the error line's visibility to the edit text's background, and init reads maxLines,
 * maxLength and inputType from XML attributes.
 */
package com.garsavex.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.garsavex.Branding
import com.garsavex.R
import com.garsavex.sdk.internal.InternalBranding
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.VrffTextInputBinding
import com.garsavex.sdk.internal.inflater
import com.garsavex.sdk.internal.withStyledAttributes

internal class GarsavexTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VrffTextInputBinding.inflate(inflater(), this)

    val editText: EditText get() = binding.editText

    /**
     * This is assigned in init, after the binding property initializer has already inflated the
     * layout.
     */
    val resourcesProvider: GarsavexResourcesProvider

    var error: CharSequence?
        get() = binding.error.text
        set(value) {
            // Null or empty text hides the error line and restores the state drawable; any other
            // text shows the line and switches to backgroundDrawable, so setting "" after an error
            // clears both.
            val hideError = value.isNullOrEmpty()
            if (hideError) {
                editText.background = resourcesProvider.textInputStateDrawable
            } else {
                editText.background = resourcesProvider.backgroundDrawable
            }
            binding.error.isVisible = !hideError
            binding.error.text = value
        }

    var label: CharSequence
        get() = binding.label.text
        set(value) {
            binding.label.text = value
            // An empty label is set to gone rather than leaving a blank line.
            binding.label.isVisible = value.isNotEmpty()
        }

    init {
        val branding = if (!isInEditMode) ViewDependencies.branding else InternalBranding(Branding.Builder().build())
        resourcesProvider = GarsavexResourcesProvider(context, branding)
        orientation = VERTICAL
        editText.background = resourcesProvider.textInputStateDrawable
        binding.error.setTextColor(branding.error)

        context.withStyledAttributes(attrs, R.styleable.vrffTextInput) {
            val maxLines =
                getInt(R.styleable.vrffTextInput_android_maxLines, Int.MAX_VALUE)
            editText.setMaxLines(maxLines)
            val maxLength =
                getInt(R.styleable.vrffTextInput_android_maxLength, 5000)
            // This replaces any existing filters; with no attribute, input over 5000 characters is
            // cut by the length filter.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
            val inputType = getInt(R.styleable.vrffTextInput_android_inputType, InputType.TYPE_CLASS_TEXT)
            editText.setInputType(inputType)
        }
    }
}
