package com.garsavex.sdk.internal

/**
 * The fragment intro's state: its stage (none until the view model decides), the texts it shows and
 * the permissions still to ask for before the flow may go on.
 */
internal data class IntroState(
    val stage: IntroMode? = null,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val privacyPolicy: CharSequence? = null,
    val missingPermissions: List<Permission> = emptyList(),
) : Marker
