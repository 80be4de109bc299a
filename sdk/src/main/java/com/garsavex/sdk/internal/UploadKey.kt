/*
 * Serves as a value-compared key for an upload. Two keys with the same verification id, file,
 * context and route are equal and produce the same hash. hashCode combines the four fields in the
 * same order using the factor 31, which keeps it consistent with equals.
 */
package com.garsavex.sdk.internal

internal class UploadKey(private val verificationId: String, private val file: String, val context: String, private val metadata: FlowRoute) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadKey) return false

        if (verificationId != other.verificationId) return false
        if (file != other.file) return false
        if (context != other.context) return false
        // The route is compared with FlowRoute's own equals, so equal keys also depend on
        // FlowRoute comparing by value.
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verificationId.hashCode()
        result = 31 * result + file.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + metadata.hashCode()
        return result
    }

    override fun toString(): String {
        return "UploadKey(verificationId=$verificationId, file=$file, context=$context, metadata=$metadata)"
    }

}
