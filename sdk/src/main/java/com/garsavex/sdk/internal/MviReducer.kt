package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow

internal abstract class MviReducer<V : MviModel.State>(private val displayName: String) {
    /**
     * Returns a [Flow] of subsequent [MviModel]s based on the current state [currState].
     */
    abstract fun reduce(currState: V): Flow<MviModel>

    /**
     * displayName is what appears wherever the reducer is turned into a string.
     */
    override fun toString(): String {
        return displayName
    }
}
