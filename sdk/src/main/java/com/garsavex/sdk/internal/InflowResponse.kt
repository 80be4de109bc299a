/*
 * Moshi-mapped server response carrying an id, a success flag, failure strings, optional feedback
 * text with images, and an Mrz value. Constructor defaults apply when a Kotlin-aware adapter finds
 * a field missing.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class InflowResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "success") val success: Boolean = true,
    @Json(name = "failed") val failed: List<String>? = null,
    @Json(name = "feedback") val feedback: Feedback? = null,
    @Json(name = "mrz") val mrz: Mrz? = null
){
    data class Feedback(
        @Json(name = "title") val title: String? = null,
        @Json(name = "question") val question: String? = null,
        @Json(name = "sentence") val sentence: String? = null,
        @Json(name = "images") val images: List<Image>? = null
    )
    {
        /**
         * Unlike the enclosing classes, path and meaning have no defaults.
         */
        data class Image(
            @Json(name = "path") val path: String?,
            @Json(name = "meaning") val meaning: Meaning?
        )
        {
            enum class Meaning {
                @Json(name = "OK") OK,
                @Json(name = "NOK") NOK,
                /**
                 * With no Json annotation, this constant maps by its own name.
                 */
                UNKNOWN
            }
        }
    }
}
