package com.garsavex.sdk.internal

/**
 * The in-flow feedback for one captured step (ResultMapper builds it from the server's first failed
 * reason): its name, title, text ([label]), question and the good/bad sample images.
 */
internal data class UploadFeedback(
    val name: String?,
    val title: String?,
    val label: String?,
    val question: String?,
    val examples: LabeledChoicePair?,
)
