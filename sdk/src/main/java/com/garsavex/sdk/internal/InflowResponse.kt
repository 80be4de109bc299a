package com.garsavex.sdk.internal

/**
 * Fields absent from the payload keep these defaults: empty id, success true, and null lists and
 * objects.
 */
internal data class InflowResponse(
    @mn(name = "id") val id: String = "",
    @mn(name = "success") val success: Boolean = true,
    @mn(name = "failed") val failed: List<String>? = null,
    @mn(name = "feedback") val feedback: Feedback? = null,
    @mn(name = "mrz") val mrz: Mrz? = null
){
    data class Feedback(
        @mn(name = "title") val title: String? = null,
        @mn(name = "question") val question: String? = null,
        @mn(name = "sentence") val sentence: String? = null,
        @mn(name = "images") val images: List<Image>? = null
    )
    {
        data class Image(
            @mn(name = "path") val path: String?,
            @mn(name = "meaning") val meaning: Meaning?
        )
        {
            enum class Meaning {
                @mn(name = "OK") OK,
                @mn(name = "NOK") NOK,
                /**
                 * Unlike OK and NOK, UNKNOWN carries no serialized name.
                 */
                UNKNOWN
            }
        }
    }
}
