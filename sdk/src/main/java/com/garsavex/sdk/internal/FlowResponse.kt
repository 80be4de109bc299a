/*
 * Models a flow response as named groups. Each group carries metadata whose type and mandatory
 * flag are read from JSON keys of the same names.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

internal data class FlowResponse(
    val groups: List<Group>
) {
    internal data class Metadata(
        @Json(name = "type") val type: String,
        @Json(name = "mandatory") val mandatory: Boolean
    )

    internal data class Group(
        val name: String,
        val metadata: Metadata
    )
}
