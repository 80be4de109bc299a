package com.garsavex.sdk.internal

/**
 * Either label may be null. Each label belongs to the guard just before it.
 */
internal class LabeledChoicePair(val good: ConstructorGuard, val goodLabel: String?, val bad: ConstructorGuard, val badLabel: String?)
