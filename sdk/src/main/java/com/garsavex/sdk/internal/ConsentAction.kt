package com.garsavex.sdk.internal

/**
 * These stateless singletons carry no data, so actions compare by identity.
 */
internal sealed class ConsentAction : EmptyMarker {
    object Idle : ConsentAction()
    object Loading : ConsentAction()
    object Succeeded : ConsentAction()
    object Failed : ConsentAction()
}
