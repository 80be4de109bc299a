package com.garsavex.sdk.internal

/**
 * The document choice's data side (SelectDocumentUseCase): the chosen type, the selected country
 * and the PATCH that registers the choice.
 */
internal interface DocumentSelectModel {
    val countrySelectSkipped: Boolean
    fun setLocale(locale: String)
    val state: Country
    suspend fun selectDocument(doc: String, country: String): ApiResult<EmptyResponse?>
}
