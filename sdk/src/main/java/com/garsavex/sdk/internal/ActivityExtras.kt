/*
 * Holds two extra keys built by appending a suffix to the verification activity's fully qualified
 * class name.
 */
package com.garsavex.sdk.internal

import com.garsavex.sdk.views.base.verification.GarsavexActivity

internal object ActivityExtras {
    val relaunchKey: String = GarsavexActivity::class.java.name + ".IS_RELAUNCH"
    val initKey: String = GarsavexActivity::class.java.name + ".IS_INIT"
}
