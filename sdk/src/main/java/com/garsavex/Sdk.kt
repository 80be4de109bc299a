/*
 * Public entry point that builds the intent launching GarsavexActivity for a session URL, and
 * sends SDK logs to a caller's Logger.
 */
package com.garsavex

import android.app.Activity
import android.content.Intent
import com.garsavex.sdk.internal.LogTags
import com.garsavex.sdk.internal.LoggerSink
import com.garsavex.sdk.internal.SessionArgumentsFactory
import com.garsavex.sdk.views.base.verification.GarsavexActivity
import kotlin.jvm.JvmStatic

object Sdk {

    /**
     * JvmOverloads gives Java a two-argument overload that uses a default-built Configuration.
     */
    @JvmStatic
    @JvmOverloads
    fun createLaunchIntent(
        activity: Activity,
        sessionUrl: String,
        configuration: Configuration = Configuration.Builder().build()
    ): Intent {
        return GarsavexActivity.createIntent(activity, SessionArgumentsFactory.create(sessionUrl, configuration))
    }

    @JvmStatic
    fun setLogger(logger: Logger) {
        LogTags.sink = LoggerSink(logger, "Garsavex")
    }
}
