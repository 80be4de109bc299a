package com.garsavex

/**
 * Names of the extras in the flow's result intent, and the default notification icon.
 */
object GeneralConfig {
    const val INTENT_EXTRA_STATUS = "com.garsavex.INTENT_EXTRA_STATUS"
    const val INTENT_EXTRA_ERROR_CODE = "com.garsavex.INTENT_EXTRA_ERROR_CODE"
    const val INTENT_EXTRA_SESSION_URL = "com.garsavex.INTENT_EXTRA_SESSION_URL"
    val defaultNotificationLogo = R.drawable.vrff_ic_notification
}
