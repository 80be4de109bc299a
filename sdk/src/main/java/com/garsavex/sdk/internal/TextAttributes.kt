package com.garsavex.sdk.internal

import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.garsavex.R

/**
 * Styles a text view from its vrffTextStyle attribute (a TextStyleProvider code, P16 when absent):
 * size, line spacing, font weight and the branding colour of that style.
 */
internal fun applyAttributes(view: TextView, res: GarsavexResourcesProvider, attrs: AttributeSet?) {
    var code = TextStyleProvider.TextStyleId.P16.code
    view.context.withStyledAttributes(attrs, R.styleable.vrffText) {
        code = getInt(R.styleable.vrffText_vrffTextStyle, code)
    }
    val style = TextStyleProvider.findStyleByCode(code)
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp.toFloat())
    view.setLineSpacing(view.context.spToPx(style.extraLinePadding), 1f)
    view.setTextColor(style.textColorType(res.branding))
    res.loadFont(style.fontId) { view.typeface = it }
}

/** The vrffTextColorType attribute of a view: 1 asks for onBackground, anything else (0 when absent) not. */
internal fun readTextColorType(view: TextView, attrs: AttributeSet?): Int {
    var type = 0
    view.context.withStyledAttributes(attrs, R.styleable.vrffText) {
        type = getInt(R.styleable.vrffText_vrffTextColorType, 0)
    }
    return type
}
