package com.garsavex.sdk.internal

/** One step of the decision progress (SummaryFormatters.pairs): its title and description, read from LocalizedStrings. */
class SummaryTextPair(
    private val title: (LocalizedStrings) -> CharSequence,
    private val description: (LocalizedStrings) -> CharSequence,
) {
    fun title() = title

    fun description() = description
}

/** The names DecisionView and the upload model (FrameSource.frameList) use for [SummaryTextPair]. */
internal typealias DecisionStep = SummaryTextPair
internal typealias Frame = SummaryTextPair
