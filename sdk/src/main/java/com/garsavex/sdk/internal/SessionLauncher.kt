package com.garsavex.sdk.internal

import android.content.Context
import com.garsavex.sdk.views.base.verification.GarsavexActivity

/** Starts the flow afresh with new session arguments (the upload screen's relaunch in another language). */
internal object SessionLauncher {
    fun launch(context: Context, args: SessionArguments) = context.startActivity(GarsavexActivity.createIntent(context, args))
}
