/*
 * Immutable toolbar state holding an optional logo drawable.
 */
package com.garsavex.sdk.internal

import android.graphics.drawable.Drawable

data class ToolbarState(val logo: Drawable?) : Marker
