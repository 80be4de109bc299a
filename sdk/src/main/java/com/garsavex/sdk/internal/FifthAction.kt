package com.garsavex.sdk.internal

/** The toolbar logo's action (LogoLoader): load the branding logo. */
internal sealed class FifthAction : EmptyMarker {
    data class LoadLogo(val isDefaultLogo: Boolean) : FifthAction()
}

/** The toolbar's state under the name the feature map keys it by. */
internal typealias LogoLoaderState = ToolbarState
