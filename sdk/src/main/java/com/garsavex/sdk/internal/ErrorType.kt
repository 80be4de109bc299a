package com.garsavex.sdk.internal

import androidx.annotation.IntDef

/**
 * Marks an Int that is an error-screen code (ErrorState.errorType), e.g. [NETWORK].
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@IntDef(ErrorType.GENERIC, ErrorType.NETWORK)
internal annotation class ErrorType {
    companion object {
        const val GENERIC = 22
        const val NETWORK = 24
    }
}
