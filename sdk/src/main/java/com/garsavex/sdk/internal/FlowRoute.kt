/*
 * Sealed base for routes, each exposing a DataType action and an UploadMetadata screen.
 */
package com.garsavex.sdk.internal

internal sealed class FlowRoute {

    abstract val action: DataType

    abstract val screen: UploadMetadata
}
