package com.garsavex.sdk.internal

/** The MVI view state under the name the flow's states use. */
internal typealias ViewState = MviModel.State

/** True when both lists hold equal elements in the same order. */
internal fun <T> areListsEqual(first: List<T>, second: List<T>): Boolean = first == second
