/*
 * Holds the waiting-room state returned by the network and carries it between Android components
 * as a Parcelable. writeToParcel and createFromParcel must handle the fields in exactly the same
 * order.
 */
package com.garsavex.sdk.internal

import android.os.Parcel
import android.os.Parcelable

data class WaitingRoomNetworkModel(
  val status: Status,
  val queueNumber: Int? = null,
  val queueEstimatedTime: Long? = null,
  val queueEstimatedPretty: String? = null,
  val startDeadline: Long? = null,
  val deadlineTime: Int? = null,
  val pollingFrequency: Long = 15,
) : Parcelable {
  /**
   * queued is always active, ready is active only while deadlineTime is present, and unknown never
   * is.
   */
  fun isActive(): Boolean = status == Status.queued ||
    (status == Status.ready && deadlineTime != null)

  enum class Status {
    queued, ready, unknown
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(status.name)
    // Each nullable number is preceded by an int flag, 1 if present and 0 if null; a null
    // queueNumber writes only 0, and the reader then skips its readInt.
    out.writeInt(if (queueNumber == null) 0 else 1)
    if (queueNumber != null)
      out.writeInt(queueNumber)
    out.writeInt(if (queueEstimatedTime == null) 0 else 1)
    if (queueEstimatedTime != null)
      out.writeLong(queueEstimatedTime)
    out.writeString(queueEstimatedPretty)
    out.writeInt(if (startDeadline == null) 0 else 1)
    if (startDeadline != null)
      out.writeLong(startDeadline)
    out.writeInt(if (deadlineTime == null) 0 else 1)
    if (deadlineTime != null)
      out.writeInt(deadlineTime)
    out.writeLong(pollingFrequency)
  }

  /**
   * Android looks up a static field named CREATOR; naming the companion this way supplies it.
   * Constructor arguments are evaluated left to right, so each flag is read before its value.
   */
  companion object CREATOR : Parcelable.Creator<WaitingRoomNetworkModel> {
    override fun createFromParcel(parcel: Parcel): WaitingRoomNetworkModel {
      return WaitingRoomNetworkModel(
        Status.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readLong()
      )
    }

    override fun newArray(size: Int): Array<WaitingRoomNetworkModel?> {
      return arrayOfNulls(size)
    }
  }
}
