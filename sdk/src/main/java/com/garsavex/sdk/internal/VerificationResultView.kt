/*
 * Builds the screen that shows an upload result, with an image, title, feedback text, optional
 * example images and buttons. The init block inflates the layout, applies branding colours and
 * default strings, and sends button and back clicks to the ResultListener. Each call to bind fills
 * the views from a ResultContent. The image source type decides how the main image is loaded, and
 * showContinueButton decides both the description text and the button styles.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.garsavex.views.GarsavexButton
import com.garsavex.views.GarsavexGuideImageView
import com.garsavex.views.verifftoolbar.GarsavexToolbarView

internal class VerificationResultView(context: Context,
                                      private val resourcesProvider: GarsavexResourcesProvider,
                                      private val strings: LocalizedStrings,
                                      private val picasso: ImageLoader,
                                      private val listener: ResultListener
) : ConstraintLayout(context) {

    private val views: Views
    /**
     * Lazy so the dp conversion runs only when a remote image first needs the loading animation's
     * padding.
     */
    private val loadingAnimationPadding: Int by lazy { context.dpToPx(12).toInt() }

    init {
        // Inflates the layout into this ConstraintLayout, so the binding's root is attached to
        // this view.
        val binding = ResultViewBinding.inflate(inflater(), this)
        views = Views(binding).apply {
            root.setBackgroundColor(resourcesProvider.branding.backgroundColor)
            finalImage.setBackgroundColor(resourcesProvider.branding.surfaceColor)
            ViewCompat.setAccessibilityHeading(title, true)
            title.text = strings.photoProblemTitle
            tryAgainButton.text = strings.takePhoto
            tryAgainButton.setClickAction(true) {
                listener.onTryAgainClicked()
            }
            continueButton.text = strings.textG
            continueButton.setClickAction {
                listener.onContinueClicked()
            }
            // toolbar and both example images are nullable in the binding, so the steps for them
            // are skipped when the inflated layout lacks them.
            toolbar?.setBackClickListener {
                listener.onBackPressed()
            }
        }
    }

    interface ResultListener {
        fun onTryAgainClicked()
        fun onContinueClicked()
        fun onBackPressed()
    }

    /**
     * File and remote sources build a Picasso request that reaches into(this) at the end. A
     * drawable resource is set directly and returns early. A named source returns without changing
     * the image.
     */
    private fun ImageView.loadImage(image: ImageSource) {
        when (image) {
            is FileSource -> picasso.load(image.file)
            is DrawableImageSource -> ResourcesCompat.getDrawable(
                    this@VerificationResultView.resources,
                    image.drawableRes,
                    this@VerificationResultView.context.theme
            ).let {
                setImageDrawable(it)
                // Returning here skips the shared into(this) call, which only applies to Picasso
                // requests.
                return
            }
            is RemoteImageSource -> picasso
                    .load(image.url)
                    .transform(LoadingAnimationTransformation(resourcesProvider.progressAnimatedDrawable, loadingAnimationPadding))
            is NamedImageSource -> return
        }.into(this)
    }

    private class Views(
        val root: View,
        val title: TextView,
        val label: TextView,
        val tryAgainButton: GarsavexButton,
        val continueButton: GarsavexButton,
        val toolbar: GarsavexToolbarView?,
        val finalImage: ImageView,
        val exampleOkImage: GarsavexGuideImageView?,
        val exampleNotOkImage: GarsavexGuideImageView?
    ) {
        constructor(src: ResultViewBinding) : this(
                root = src.root,
                title = src.inflowEndTitle,
                label = src.inflowFeedbackLabel,
                tryAgainButton = src.inflowEndBtnTryAgain,
                continueButton = src.inflowEndBtnContinue,
                toolbar = src.toolbar,
                finalImage = src.inflowEndImage,
                exampleOkImage = src.exampleOkImage,
                exampleNotOkImage = src.exampleNotOkImage
        )
    }

    fun bind(data: ResultContent) {
        views.run {
            finalImage.loadImage(data.finalImage)
            // When the feedback has no title, the default photo-problem title is used.
            title.text = data.feedback.title ?: strings.photoProblemTitle
            // Precedence: the question is used when the continue button is shown and a question
            // exists; otherwise the label is used, and otherwise the formatted flow step. For
            // example, label "Blurry" with question "Use anyway?" and the button shown gives "Use
            // anyway?".
            var description: CharSequence? = data.feedback.label ?: describeFlowStep(data.flowStep)
            if (data.showContinueButton) {
                data.feedback.question?.let {
                    description = it
                }
            }
            label.text = description
            // contentDescription changes only when a label exists. The image is shown and faded in
            // when an option exists, and hidden otherwise.
            exampleOkImage?.apply {
                data.feedback.examples?.goodLabel?.let { contentDescription = it }
                data.feedback.examples?.goodOption?.let {
                    showSuccess(picasso, it, resourcesProvider)
                    fadeIn()
                } ?: hide()
            }
            exampleNotOkImage?.apply {
                data.feedback.examples?.badLabel?.let { contentDescription = it }
                data.feedback.examples?.badOption?.let {
                    showError(picasso, it, resourcesProvider)
                    fadeIn()
                } ?: hide()
            }

            continueButton.isVisible = data.showContinueButton

            (if (data.showContinueButton) GarsavexButton.Style.TERTIARY else GarsavexButton.Style.PRIMARY).also {
                tryAgainButton.setStyle(it)
            }
        }
    }

    private fun describeFlowStep(flowStep: InflowStep): CharSequence {
        // A new formatter is created for each call, using the current localized strings.
        return InflowStepFormatter(strings).format(flowStep)
    }

    /**
     * Input for bind, which reads every field on each call.
     */
    class ResultContent(val flowStep: InflowStep,
                        val finalImage: ImageSource,
                        val feedback: UploadFeedback,
                        val showContinueButton: Boolean)
}
