package com.garsavex.sdk.internal

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import com.squareup.picasso.RequestCreator

/**
 * The loading animation shown, inset by [padding] pixels, while a remote image loads.
 */
internal class LoadingAnimationTransformation(val drawable: Drawable, val padding: Int)

internal fun RequestCreator.transform(loading: LoadingAnimationTransformation): RequestCreator {
    (loading.drawable as? Animatable)?.start()
    return placeholder(InsetDrawable(loading.drawable, loading.padding))
}
