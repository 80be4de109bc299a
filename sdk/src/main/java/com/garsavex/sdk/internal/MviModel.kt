package com.garsavex.sdk.internal

/**
 * What an MVI reducer emits (BaseMvi, ReadyClockAction): view states, actions and one-off events
 * (effects). The display name is the string form.
 */
abstract class MviModel(private val displayName: String) {
    abstract class State(displayName: String) : MviModel(displayName)
    abstract class Action(displayName: String) : MviModel(displayName)
    abstract class Event(displayName: String) : MviModel(displayName)

    override fun toString(): String = displayName
}

typealias Action = MviModel.Action
internal typealias ReadyClockAction = MviModel
internal typealias BaseMviPresenter<V, A, E> = BaseMviModel<V, A, E>
