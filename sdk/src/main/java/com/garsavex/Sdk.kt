package com.garsavex

import android.app.Activity
import android.content.Intent
import com.garsavex.sdk.internal.n30
import com.garsavex.sdk.internal.p30
import com.garsavex.sdk.internal.tg0
import com.garsavex.sdk.internal.x20
import kotlin.jvm.JvmStatic

object Sdk {

    @JvmStatic
    @JvmOverloads
    fun createLaunchIntent(
        activity: Activity,
        sessionUrl: String,
        configuration: Configuration = Configuration.Builder().build()
    ): Intent {
        return x20.a(activity, tg0.a(sessionUrl, configuration))
    }

    @JvmStatic
    fun setLogger(logger: Logger) {
        n30.b.a(p30(logger, "Garsavex"))
    }
}
