package com.garsavex.sdk.internal

/** The capture layouts of the merged camera UI, one per kind of picture (MergedUiStepMapper). */
internal enum class MergedUiStep { SELFIE, DOC, DOC_BACK, SELFIE_WITH_DOC, PASSPORT_SIGNATURE }
