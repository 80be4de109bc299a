/*
 * Defines the waiting-room screen states as a sealed hierarchy: Loading and Missed carry no data,
 * while Queue and Ready carry queue position and countdown values. Each state passes
 * MviModel.State a display name, and Queue and Ready embed their field values in that name.
 */
package com.garsavex.sdk.internal

sealed class WaitingRoomState(displayName: String) : MviModel.State(displayName) {
  object Loading : WaitingRoomState("WaitingRoom.Loading")
  object Missed : WaitingRoomState("WaitingRoom.Missed")
  class Queue(val timeLeft: Long, val timeLeftPretty: String, val peopleLeft: Int,
              val totalTimeToVerify: Int, val progress: Int) :
      WaitingRoomState("WaitingRoom.Queue[timeLeft=$timeLeft, timeLeftPretty=$timeLeftPretty, peopleLeft=" +
          "$peopleLeft,totalTimeToVerify=$totalTimeToVerify,progress=$progress")
  class Ready(val totalTime: Long, val timeLeft: Long, val timeLeftPretty: String, val progress: Int) : WaitingRoomState("WaitingRoom.Ready[totalTime=$totalTime, timeLeft=$timeLeft, timeLeftPretty=$timeLeftPretty, progress=$progress")
}
