package com.garsavex.sdk.internal

/** The document selection's texts for a detected document that differs from the chosen one. */
internal typealias DifferentDocumentTexts = DocumentSelectFlow
internal typealias DocumentSelectTexts = DocumentSelectFlow
internal typealias DifferentDocumentArgs = DocumentSelectFlow.DocumentSelectArgs

/** The country whose unsupported-document text is asked for. */
internal typealias CountryArgs = CountryNameResolver.CountryArgs

/** The text shown for a country whose documents are not supported (LocalizedTitleProvider). */
internal typealias UnsupportedDocumentText = CountryNameResolver
