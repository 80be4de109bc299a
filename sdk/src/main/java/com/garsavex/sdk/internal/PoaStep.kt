/*
 * Declares a mapper type from PoaStep.State to a list of DocumentSelectionStep, an alias of
 * InflowStep.
 */
package com.garsavex.sdk.internal

internal typealias DocumentSelectionStep = InflowStep

internal interface PoaStep :
    ArgsResultMapper<PoaStep.State, List<DocumentSelectionStep>> {
    class State(val poaEnabled: Boolean, val isPoaDecidedOrSubmitted: Boolean = false)
}
