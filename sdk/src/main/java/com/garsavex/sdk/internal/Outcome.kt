package com.garsavex.sdk.internal

/**
 * Because the class is sealed, a when over Outcome can be exhaustive without an else branch.
 */
sealed class Outcome(
    private val message: String
) {
    /**
     * Operation started but canceled by the user
     */
    class Cancellation(message: String) : Outcome(message)

    /**
     * Operation started and ended with something unexpected (could either result in a try again or
     * verification resubmission)
     */
    class Failure(message: String) : Outcome(message)

    /**
     * Operation started but canceled by the system
     */
    class Timeout(message: String) : Outcome(message)

    /**
     * Operation started and ended in a rejection of the user's covered topics
     */
    class Rejection(message: String) : Outcome(message)

    /**
     * Operation started and ended. At the risk of false positives, user's ID was accepted.
     */
    class Warning(message: String) : Outcome(message)

    /**
     * Nothing and Unspecified are stateless singletons with an empty message, so they can be
     * matched by identity or with is.
     */
    object Nothing : Outcome("")

    object Unspecified : Outcome("")
}
