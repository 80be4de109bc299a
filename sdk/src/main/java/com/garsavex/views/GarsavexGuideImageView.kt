/*
 * Shows an image with a badge that marks it as an error or a success. showError and showSuccess
 * both go through applyDecoration, which first loads the image via loadImage and then puts the
 * badge icon, its background drawable and one shared tint onto the badge. loadImage chooses how to
 * fill reasonImage from the kind of ImageSource: file and remote sources go through the optional
 * ImageLoader, while drawable and named sources are set directly from resources. The tints come
 * from ViewDependencies.branding, which is read when the view is constructed.
 */
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.garsavex.R
import com.garsavex.sdk.internal.FileSource
import com.garsavex.sdk.internal.GuideImageViewBinding
import com.garsavex.sdk.internal.ImageLoader
import com.garsavex.sdk.internal.ImageSource
import com.garsavex.sdk.internal.LoadingAnimationTransformation
import com.garsavex.sdk.internal.NamedImageSource
import com.garsavex.sdk.internal.RemoteImageSource
import com.garsavex.sdk.internal.DrawableImageSource
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.dpToPx
import com.garsavex.sdk.internal.inflater
import com.garsavex.sdk.internal.transform

internal class GarsavexGuideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both tints capture the branding colors once per view, so later branding changes do not reach
     * existing instances.
     */
    private val errorTint = ColorStateList.valueOf(ViewDependencies.branding.error)
    private val successTint = ColorStateList.valueOf(ViewDependencies.branding.success)

    val binding = GuideImageViewBinding.inflate(inflater(), this)
    /**
     * This is computed on the first remote load only, from 12 passed to dpToPx and truncated to
     * Int, and it is the padding handed to LoadingAnimationTransformation.
     */
    private val loadingAnimationPadding: Int by lazy { context.dpToPx(12).toInt() }

    init {
        // Until showError or showSuccess runs, the badge icon carries the error color.
        binding.decorationIcon.imageTintList = ColorStateList.valueOf(ViewDependencies.branding.error)
    }

    private fun applyDecoration(
        picasso: ImageLoader?,
        imageSource: ImageSource,
        @DrawableRes icon: Int,
        @DrawableRes background: Int,
        decorationTint: ColorStateList,
        resourcesProvider: GarsavexResourcesProvider
    ) {
        loadImage(picasso, imageSource, resourcesProvider)
        binding.decorationIcon.setImageDrawable(AppCompatResources.getDrawable(context, icon))
        binding.decorationBackground.background = AppCompatResources.getDrawable(context, background)
        binding.decorationBackground.backgroundTintList = decorationTint
        binding.decorationIcon.imageTintList = decorationTint
    }

    fun showError(picasso: ImageLoader?, imageSource: ImageSource, resourcesProvider: GarsavexResourcesProvider) {
        applyDecoration(picasso, imageSource, R.drawable.vrff_ic_submission_x, R.drawable.vrff_ic_submission_not_ok, errorTint, resourcesProvider)
    }

    fun showSuccess(picasso: ImageLoader?, imageSource: ImageSource, resourcesProvider: GarsavexResourcesProvider) {
        applyDecoration(picasso, imageSource, R.drawable.vrff_ic_submission_tick, R.drawable.vrff_ic_submission_ok, successTint, resourcesProvider)
    }

    fun loadImage(picasso: ImageLoader?, imageSource: ImageSource,  resourcesProvider: GarsavexResourcesProvider) {
        val image = binding.reasonImage
        when (imageSource) {
            is FileSource -> {
                // With a null ImageLoader the safe calls skip loading, so the view keeps whatever
                // image it already shows; the same holds for remote sources.
                picasso?.load(imageSource.file)?.into(image)
            }
            is DrawableImageSource -> {
                // drawableRes is used directly as a drawable resource id.
                image.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, imageSource.drawableRes, context.theme)
                )
            }
            is NamedImageSource -> {
                // The drawable is looked up by its resource name in the app's own package at
                // runtime, not by a compiled id.
                image.setImageDrawable(
                    ResourcesCompat.getDrawable(resources,
                        resources.getIdentifier(imageSource.name, "drawable", context.packageName),
                        context.theme)
                )
            }
            is RemoteImageSource -> {
                picasso?.load(imageSource.url)?.transform(
                    LoadingAnimationTransformation(resourcesProvider.progressAnimatedDrawable, loadingAnimationPadding)
                )?.into(image)
            }
        }
    }
}
