/*
 * Builds the NFC instructions screen as a ConstraintLayout that also serves as its own
 * ScreenController. The constructor inflates the layout into this view and picks passport or
 * generic document text and animation from selectedDocument. It then recolours named parts of the
 * animated illustration with branding colours and starts it looping. Continue and back taps go to
 * the listener. The colouring helpers use reflection to reach private drawable internals:
 * findAnimatedTarget finds a named part, and the fill and stroke helpers call private setters on
 * it.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
import com.garsavex.R

/**
 * View used during NFC instructions screen
 */
internal class NfcInstructionsView(
    context: Context,
    resourcesProvider: ThemeDrawables,
    strings: LocalizedStrings,
    showOpenPassportInstruction: Boolean,
    listener: NfcInstructionsListener,
    selectedDocument: DocumentType?,
    private val errorReporter: ErrorReporter,
) : ConstraintLayout(context), ScreenController {
    override val page: PageType = PageType.nfc_instructions
    /**
     * Inflating with this as the parent attaches the layout's views directly to this view.
     */
    private val binding = NfcInstructionsBinding.inflate(LayoutInflater.from(context), this)

    override val view = this

    /**
     * Listener to observe the interactions from user
     */
    interface NfcInstructionsListener {
        fun onContinue()
        fun onBack()
    }

    init {
        val branding = resourcesProvider.branding
        setBackgroundColor(branding.background)
        binding.toolbar.setBackListener { listener.onBack() }
        ViewCompat.setAccessibilityHeading(binding.title, true)
        // Any other value, including null, gets the generic document texts and animation.
        if (selectedDocument == DocumentType.PASSPORT) {
            binding.title.text = strings.nfcInstructionsPassportTitle()
            binding.description.text =
                if (showOpenPassportInstruction) strings.nfcInstructionsOpenPassportDescription() else strings.nfcInstructionsPassportDescription()
            binding.continueButton.text = strings.nfcInstructionsPassportButton()
        } else {
            binding.title.text = strings.nfcInstructionsDocumentTitle()
            binding.description.text = strings.nfcInstructionsDocumentDescription()
            binding.continueButton.text = strings.nfcInstructionsDocumentButton()
        }
        binding.continueButton.setClickListener(true) { listener.onContinue() }
        // May return null, in which case no colouring or animation happens and the illustration is
        // cleared.
        val drawable: SeekableAnimatedVectorDrawable? = SeekableAnimatedVectorDrawable.create(
            context,
            if (selectedDocument == DocumentType.PASSPORT) R.drawable.vrff_nfc_instructions_passport else R.drawable.vrff_nfc_instructions_document
        )

        // Style the animated illustration with theme colors and restart the animation when it ends
        if (drawable != null) {
            setAnimatedStrokeColor(drawable, "docFrame", branding.primary)
            setAnimatedFillColor(drawable, "docFrame", branding.secondary)
            // The passport artwork has three illustration parts that are filled, while the generic
            // artwork has seven that are stroked. A name missing from the artwork is skipped.
            if (selectedDocument == DocumentType.PASSPORT) {
                setAnimatedFillColor(drawable, "docIllustration1", branding.primary)
                setAnimatedFillColor(drawable, "docIllustration2", branding.primary)
                setAnimatedFillColor(drawable, "docIllustration3", branding.primary)
            } else {
                setAnimatedStrokeColor(drawable, "docIllustration1", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration2", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration3", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration4", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration5", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration6", branding.primary)
                setAnimatedStrokeColor(drawable, "docIllustration7", branding.primary)
            }
            setAnimatedStrokeColor(drawable, "phoneFrame", branding.primary)
            setAnimatedFillColor(drawable, "phoneFrame", branding.background)
            setAnimatedFillColor(drawable, "phoneCamera", branding.background)
            setAnimatedFillColor(drawable, "searchBackground", branding.secondary)
            setAnimatedFillColor(drawable, "searchMagnifyingGlass", branding.secondary)
            setAnimatedFillColor(drawable, "checkmarkBackground", branding.success)
            // Restarting on every end makes the animation loop indefinitely once it has been
            // started.
            drawable.registerAnimationCallback(object : SeekableAnimatedVectorDrawable.AnimationCallback() {
                override fun onAnimationEnd(drawable: SeekableAnimatedVectorDrawable) {
                    drawable.start()
                }
            })
        }
        try {
            binding.illustration.setImageDrawable(drawable)
            // When animations are disabled the drawable is shown but never started, so the looping
            // callback never fires.
            if (!resourcesProvider.areAnimationsDisabled() && drawable != null) {
                drawable.start()
            }
        } catch (e: NullPointerException) {
            // Show no illustration if the drawable cannot be displayed
            binding.illustration.setImageDrawable(null)
        }
    }

    private fun setAnimatedFillColor(
        drawable: SeekableAnimatedVectorDrawable,
        targetName: String,
        @ColorInt color: Int,
    ) {
        findAnimatedTarget(drawable, targetName)?.let {
            // getDeclaredMethod searches only the target's own runtime class, and isAccessible
            // allows the non-public setter to be called. These lines sit outside
            // findAnimatedTarget's try block.
            it.javaClass.getDeclaredMethod("setFillColor", Int::class.javaPrimitiveType).apply {
                isAccessible = true
                invoke(it, color)
            }
        }
    }

    private fun setAnimatedStrokeColor(
        drawable: SeekableAnimatedVectorDrawable,
        targetName: String,
        @ColorInt color: Int,
    ) {
        findAnimatedTarget(drawable, targetName)?.let {
            it.javaClass.getDeclaredMethod("setStrokeColor", Int::class.javaPrimitiveType).apply {
                isAccessible = true
                invoke(it, color)
            }
        }
    }

    /**
     * Returns the internal object for targetName, or null if any step yields null or throws.
     */
    private fun findAnimatedTarget(
        drawable: SeekableAnimatedVectorDrawable,
        targetName: String,
    ): Any? {
        return try {
            // The path goes from the drawable's private state to its inner vector drawable, and
            // then to that object's getTargetByName method. Each step uses safe calls, so a null
            // at any stage ends the chain with null.
            var state = drawable.javaClass.getDeclaredField("mAnimatedVectorState").apply {
                isAccessible = true
            }.get(drawable)
            state = state?.javaClass?.getDeclaredField("mVectorDrawable")?.apply {
                isAccessible = true
            }?.get(state)
            state?.javaClass?.getDeclaredMethod("getTargetByName", String::class.java)?.apply {
                isAccessible = true
            }?.invoke(state, targetName)
        } catch (e: Exception) {
            // Private API changes should not crash NFC instructions flow.
            errorReporter.logWarning(
                error = e,
                message = "Failed to style NFC instructions animation",
                feature = ErrorCategory.UI,
            )
            // After the warning is logged, callers receive null and skip colouring that part.
            null
        }
    }
}
