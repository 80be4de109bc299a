package com.garsavex.sdk.internal

/**
 * Sealed with a private constructor, so code outside this class body cannot create or extend it.
 */
sealed class ConstructorGuard private constructor()
