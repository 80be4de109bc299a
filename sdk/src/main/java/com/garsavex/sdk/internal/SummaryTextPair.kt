package com.garsavex.sdk.internal

/** Two texts of a summary row (SummaryFormatters), each read from LocalizedStrings. */
typealias SummaryTextPair = Pair<(LocalizedStrings) -> CharSequence, (LocalizedStrings) -> CharSequence>
