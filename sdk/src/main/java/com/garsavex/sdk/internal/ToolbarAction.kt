package com.garsavex.sdk.internal

/** The toolbar logo's action (LogoLoader): load the branding logo. */
internal sealed class ToolbarAction : EmptyMarker {
    data class LoadLogo(val isDefaultLogo: Boolean) : ToolbarAction()
}

