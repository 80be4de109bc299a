/*
 * Closed set of waiting room states: Queued with timing and queue position, Waiting with only time
 * left, and the singleton Ready.
 */
package com.garsavex.sdk.internal

sealed class WaitingRoomInfo {
    class Queued(
        val timeLeft: Long,
        val timeLeftPretty: String,
        val queueNumber: Int,
        val totalTimeToVerify: Int
    ) : WaitingRoomInfo() {

        /**
         * Compares all four fields by value, so two separately built instances with equal fields
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Queued) return false

            if (timeLeft != other.timeLeft) return false
            if (timeLeftPretty != other.timeLeftPretty) return false
            if (queueNumber != other.queueNumber) return false
            if (totalTimeToVerify != other.totalTimeToVerify) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same four fields with the 31 multiplier, which keeps hashCode
            // consistent with equals.
            var result = timeLeft.hashCode()
            result = 31 * result + timeLeftPretty.hashCode()
            result = 31 * result + queueNumber
            result = 31 * result + totalTimeToVerify
            return result
        }

        override fun toString(): String {
            return "Queued(timeLeft=$timeLeft, timeLeftPretty=$timeLeftPretty, " +
                    "queueNumber=$queueNumber, totalTimeToVerify=$totalTimeToVerify)"
        }
    }

    /**
     * With no equals override, two separate Waiting(5) instances compare unequal.
     */
    class Waiting(val timeLeft: Long) : WaitingRoomInfo()
    object Ready : WaitingRoomInfo()
}
