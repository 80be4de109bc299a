/*
 * A vertical layout of title, description, counter and one button whose text is set by render from
 * the current WaitingRoomState. render stores the state, so the single click handler can report
 * Cancelled in the missed state and Accepted otherwise. The button is hidden except in the missed
 * and ready states.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit

/**
 * The waiting room: while queued the people ahead and the estimated wait, when the slot is ready its
 * countdown and a continue button, when it was missed a button to queue again.
 */
internal class WaitingRoomView(
    context: Context,
    resourcesProvider: GarsavexResourcesProvider,
    private val strings: LocalizedStrings,
    private val listener: EventListener,
) : LinearLayout(context) {

    /**
     * Receives the button's clicks as WaitingRoomViewEvent values.
     */
    interface EventListener {
        fun onEvent(event: WaitingRoomViewEvent)
    }

    val title = TextView(context)
    val description = TextView(context)
    val counter = TextView(context)
    val button = Button(context)
    /**
     * Starts as Loading and is replaced on each render call; the click handler reads it.
     */
    private var state: WaitingRoomState = WaitingRoomState.Loading

    init {
        orientation = VERTICAL
        setBackgroundColor(resourcesProvider.branding.background)
        listOf(title, description, counter, button).forEach { addView(it) }
        button.setOnClickListener {
            // The button is only visible in Missed and Ready, so Accepted in practice comes from
            // Ready.
            listener.onEvent(if (state == WaitingRoomState.Missed) WaitingRoomViewEvent.Cancelled else WaitingRoomViewEvent.Accepted)
        }
        // Initial render, so the layout starts blank with the button hidden.
        render(state)
    }

    fun render(state: WaitingRoomState) {
        this.state = state
        // Hidden by default; only the Missed and Ready branches show it again.
        button.visibility = View.GONE
        when (state) {
            // Loading clears all three texts.
            WaitingRoomState.Loading -> show(null, null, null)
            WaitingRoomState.Missed -> {
                show(strings.queueMissedTitle(), strings.queueMissedDescription(), null)
                button.text = strings.errorRetryButton
                button.visibility = View.VISIBLE
            }
            is WaitingRoomState.Queue -> show(
                strings.queueWaitTitle(),
                strings.queueWaitDescriptionMin(TimeUnit.MILLISECONDS.toMinutes(state.timeLeft).toString()),
                "${strings.queueWaitPeopleCounter() ?: ""} ${state.peopleLeft}",
            )
            is WaitingRoomState.Ready -> {
                show(strings.queueReadyTitle(), strings.queueReadyDescription(), "${strings.queueReadyVerifyCounter() ?: ""} ${state.timeLeftPretty}")
                // In the ready state the button shows nfcContinueButton's text and, when clicked,
                // reports Accepted.
                button.text = strings.nfcContinueButton()
                button.visibility = View.VISIBLE
            }
        }
    }

    private fun show(titleText: CharSequence?, descriptionText: CharSequence?, counterText: CharSequence?) {
        title.text = titleText
        description.text = descriptionText
        counter.text = counterText
    }
}
