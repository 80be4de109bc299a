package com.garsavex.sdk.internal

/** What the error_screen_shown event reports for an error-screen code (ErrorState.errorType). */
internal class ErrorInfo(val category: Category, val code: String) {
    enum class Category(val code: String) { ERROR("error") }

    companion object {
        fun create(errorType: Int) = ErrorInfo(Category.ERROR, errorType.toString())
    }
}
