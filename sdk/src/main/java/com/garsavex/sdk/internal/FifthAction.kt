package com.garsavex.sdk.internal

/** The toolbar logo's action (LogoLoader): load the branding logo. */
internal sealed class FifthAction : EmptyMarker {
    data class LoadLogo(val isDefaultLogo: Boolean) : FifthAction()
}

