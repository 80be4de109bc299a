package com.garsavex.sdk.internal

/** Verification steps as analytics payloads name them (StepsJsonAdapter). */
enum class Steps { PORTRAIT, PASSPORT, DOCUMENT_FRONT, DOCUMENT_BACK, DOCUMENT_AND_FACE, BARCODE, QR_CODE, ADDRESS }
