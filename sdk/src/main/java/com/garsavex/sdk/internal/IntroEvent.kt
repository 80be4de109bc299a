/*
 * Lists the intro flow's three argument-less events, each labelled with its own name.
 */
package com.garsavex.sdk.internal

internal sealed class IntroEvent(displayName: String) : MviModel.Event(displayName) {
  object ErrorLoadingQueueInfo : IntroEvent("ErrorLoadingQueueInfo")
  object ContinueToIntro : IntroEvent("ContinueToIntro")
  object Exit : IntroEvent("Exit")
}
