/*
 * Builds a horizontal row in code: a 24 dp square icon, then the title, which starts half that
 * width after the icon, both centred vertically. setText replaces the title, and setProgress swaps
 * the icon for the given state. The constructor calls setProgress with NOT_STARTED, so a new row
 * shows the hollow loader.
 */
package com.garsavex.sdk.internal.widgets

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.garsavex.R
import com.garsavex.sdk.internal.DrawableTinter
import com.garsavex.sdk.internal.GarsavexResourcesProvider
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.dpToPx
import com.garsavex.views.GarsavexTextView

/** One row of the decision progress list: a state icon and the step's title. */
internal class ProgressItem(context: Context) : LinearLayout(context) {

    enum class State { NOT_STARTED, IN_PROGRESS, DONE }

    private val resourcesProvider = GarsavexResourcesProvider(context, ViewDependencies.branding)
    private val icon = ImageView(context)
    private val title = GarsavexTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // dpToPx yields a float and toInt truncates it. At density 2.75, 24 dp gives 66 px, so the
        // title's start margin is 33 px.
        val size = context.dpToPx(24).toInt()
        addView(icon, LayoutParams(size, size))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = size / 2 })
        setProgress(State.NOT_STARTED)
    }

    fun setText(text: CharSequence?) {
        title.text = text
    }

    fun setProgress(state: State) {
        // Each state takes its icon from the branding provider: a drawable for the state, the
        // animated progress drawable, or the tick tinted with the branding's success colour.
        icon.setImageDrawable(
            when (state) {
                State.NOT_STARTED -> resourcesProvider.getDrawableForState(R.drawable.vrff_ic_loader_hollow)
                State.IN_PROGRESS -> resourcesProvider.progressAnimatedDrawable
                State.DONE -> DrawableTinter.tint(context, R.drawable.vrff_ic_submission_tick, resourcesProvider.branding.success)
            }
        )
    }
}
