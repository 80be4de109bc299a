/*
 * Three actions: a try-again click, a continue click and close.
 */
package com.garsavex.sdk.internal

enum class InflowAction {
    TRY_AGAIN_CLICK,
    CONTINUE_CLICK,
    CLOSE
}
