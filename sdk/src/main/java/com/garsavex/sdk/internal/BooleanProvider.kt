/*
 * A ResultSupplier of Boolean values that adds no members of its own.
 */
package com.garsavex.sdk.internal

internal interface BooleanProvider : ResultSupplier<Boolean>
