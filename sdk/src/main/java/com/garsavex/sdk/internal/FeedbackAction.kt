/*
 * Sealed FeatureEffect hierarchy whose single case is the ContinueAction singleton.
 */
package com.garsavex.sdk.internal

internal sealed class FeedbackAction : FeatureEffect {
    object ContinueAction : FeedbackAction()
}
