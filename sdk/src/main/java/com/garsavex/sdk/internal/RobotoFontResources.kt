/*
 * Gives shared access to the regular, medium and bold Roboto font resource ids.
 */
package com.garsavex.sdk.internal

import com.garsavex.R

internal object RobotoFontResources {
    val regularFont = R.font.roboto_regular
    val mediumFont = R.font.roboto_medium
    val boldFont = R.font.roboto_bold

}
