/*
 * Stand-in for the camera library's PreviewView (the library isn't served): shows, upright, the scene that the camera
 * stand-in (LifecycleCameraController) set on it through [controller] sees.
 */
package com.garsavex.sdk.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    var controller: LifecycleCameraController? = null
        set(value) {
            field?.previewView = null
            field = value
            value?.previewView = this
        }

    init {
        addView(picture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    internal fun show(argb: IntArray, width: Int, height: Int) {
        post { picture.setImageBitmap(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888)) }
    }
}
