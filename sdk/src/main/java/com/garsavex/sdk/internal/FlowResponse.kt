package com.garsavex.sdk.internal

/**
 * Groups keep their given order. Each pairs a name with a type and a mandatory flag.
 */
internal data class FlowResponse(
    val groups: List<Group>
) {
    internal data class Metadata(
        @mn(name = "type") val type: String,
        @mn(name = "mandatory") val mandatory: Boolean
    )

    internal data class Group(
        val name: String,
        val metadata: Metadata
    )
}
