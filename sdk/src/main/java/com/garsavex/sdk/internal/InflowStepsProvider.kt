/*
 * Maps the poa state to capture steps. While poa is enabled and neither decided nor submitted, it
 * returns only the step from the flags, so portrait is skipped. Otherwise it returns the portrait
 * step when its flag is on, or an empty list.
 */
package com.garsavex.sdk.internal

import java.util.LinkedList
import javax.inject.Inject

internal class InflowStepsProvider @Inject constructor(
    private val flags: FeatureFlags
) : PoaStep {
    override fun map(args: PoaStep.State): List<CaptureStep> {
        val result = LinkedList<CaptureStep>()
        if (args.poaEnabled && !args.isPoaDecidedOrSubmitted) {
            result.add(CaptureStep.fromFlags(flags))
            return result
        }
        if (flags.isPortraitEnabled) {
            result.add(CaptureStep.TAKE_PORTRAIT)
        }
        return result
    }
}
