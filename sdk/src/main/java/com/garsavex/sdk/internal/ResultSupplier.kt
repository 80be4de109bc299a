/*
 * Single-method functional interface that produces a value of type Result when called with invoke
 * syntax.
 */
package com.garsavex.sdk.internal

internal fun interface ResultSupplier<Result> {

    operator fun invoke(): Result
}
