/*
 * Maps text style identifiers and integer codes to text size, extra line padding, font and colour
 * settings. Callers pass a TextStyleId to getStyle, or a raw code to findStyleByCode, which
 * resolves the enum and then delegates to getStyle. getStyle looks in styleCache first and
 * otherwise builds the style in createStyle.
 */
package com.garsavex.sdk.internal

internal object TextStyleProvider {

    /**
     * Each id carries an integer code that findStyleByCode matches against; the codes run from 2
     * to 8.
     */
    enum class TextStyleId(val code: Int) {
        H1(2),
        H2(3),
        H3(4),
        P16(5),
        P14(6),
        P12(7),
        DISCLAIMER(8),
    }

    /**
     * textColorType is an extension function on InternalBranding, so the colour is read only when
     * it is invoked against a branding instance.
     */
    class TextStyle(
        val textSizeSp: Int,
        val extraLinePadding: Float,
        val fontId: Int,
        val textColorType: InternalBranding.() -> Int,
    )

    private val styleCache: HashMap<TextStyleId, TextStyle> = hashMapOf()

    fun getStyle(styleId: TextStyleId): TextStyle {
        return styleCache[styleId] ?: createStyle(styleId)
    }

    /**
     * A code that matches no id falls back to P16: code 7 yields P12, while code 1 or 9 yields
     * P16.
     */
    fun findStyleByCode(code: Int): TextStyle {
        return getStyle(TextStyleId.values().find { it.code == code } ?: TextStyleId.P16)
    }

    /**
     * Only DISCLAIMER uses a different colour accessor; every other style takes onBackground from
     * InternalBranding.
     */
    private fun createStyle(styleId: TextStyleId): TextStyle = when (styleId) {
        TextStyleId.H1 -> TextStyle(
            textSizeSp = 35,
            extraLinePadding = 0.0f,
            fontId = 2,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.H2 -> TextStyle(
            textSizeSp = 22,
            extraLinePadding = 2.75f,
            fontId = 2,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.H3 -> TextStyle(
            textSizeSp = 16,
            extraLinePadding = 4.0f,
            fontId = 2,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.P16 -> TextStyle(
            textSizeSp = 16,
            extraLinePadding = 4.0f,
            fontId = 0,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.P14 -> TextStyle(
            textSizeSp = 14,
            extraLinePadding = 3.5f,
            fontId = 0,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.P12 -> TextStyle(
            textSizeSp = 12,
            extraLinePadding = 2.4f,
            fontId = 0,
            textColorType = InternalBranding::onBackground,
        )
        TextStyleId.DISCLAIMER -> TextStyle(
            textSizeSp = 11,
            extraLinePadding = 2.5f,
            fontId = 1,
            textColorType = InternalBranding::onBackgroundTertiary,
        )
    }
}
