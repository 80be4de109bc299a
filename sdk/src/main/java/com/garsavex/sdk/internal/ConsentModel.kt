package com.garsavex.sdk.internal

import javax.inject.Inject

/**
 * The consent screen's model; the consent presenter keeps its state itself.
 */
internal class ConsentModel @Inject constructor()
