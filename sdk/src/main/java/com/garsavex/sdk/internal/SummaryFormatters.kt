/*
 * Holds eight stateless functions, each pulling one text from a LocalizedStrings, and groups them
 * into four fixed pairs. Each formatter class implements the function type, so it can go wherever
 * a (LocalizedStrings) -> CharSequence is expected. Each class also keeps one shared instance in
 * its companion.
 */
package com.garsavex.sdk.internal

object SummaryFormatters {

    /**
     * Built once when SummaryFormatters is first used. Callers get this order only, and every pair
     * reuses the companion instances rather than creating new ones.
     */
    val pairs = listOf(
        SummaryTextPair(
            TitleFormatter.instance,
            SubtitleFormatter.instance
        ),
        SummaryTextPair(
            HeaderFormatter.instance,
            FooterFormatter.instance
        ),
        SummaryTextPair(
            BodyFormatter.instance,
            DetailFormatter.instance
        ),
        SummaryTextPair(
            LabelFormatter.instance,
            ValueFormatter.instance
        )
    )

    /**
     * Keeps no state, so one instance serves every caller; it returns titleText unchanged.
     */
    class TitleFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.titleText()
        }

        companion object {
            /**
             * The constructor stays public, so other instances can be made, but pairs uses only
             * this one.
             */
            val instance = TitleFormatter()
        }
    }

    class SubtitleFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.subtitleText()
        }

        companion object {
            val instance = SubtitleFormatter()
        }
    }

    class HeaderFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.headerText()
        }

        companion object {
            val instance = HeaderFormatter()
        }
    }

    class FooterFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.footerText()
        }

        companion object {
            val instance = FooterFormatter()
        }
    }

    class BodyFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.bodyText()
        }

        companion object {
            val instance = BodyFormatter()
        }
    }

    class DetailFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.detailText()
        }

        companion object {
            val instance = DetailFormatter()
        }
    }

    class LabelFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.labelText()
        }

        companion object {
            val instance = LabelFormatter()
        }
    }

    /**
     * Same pattern as the formatters above, reading valueText; it is the second half of the last
     * pair.
     */
    class ValueFormatter : (LocalizedStrings) -> CharSequence {

        override fun invoke(strings: LocalizedStrings): CharSequence {
            return strings.valueText()
        }

        companion object {
            val instance = ValueFormatter()
        }
    }
}
