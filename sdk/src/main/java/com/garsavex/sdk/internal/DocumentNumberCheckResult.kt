/*
 * Three states for a document number check: idle, processing and completed.
 */
package com.garsavex.sdk.internal

internal sealed class DocumentNumberCheckResult {
    object IdleState : DocumentNumberCheckResult()
    object ProcessingState : DocumentNumberCheckResult()
    object CompletedState : DocumentNumberCheckResult()
}
