package com.garsavex.sdk.views.base.verification

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.garsavex.sdk.internal.ActivityExtras
import com.garsavex.sdk.internal.SessionArguments

/**
 * The verification flow's host activity.
 */
internal class GarsavexActivity : FragmentActivity() {

    companion object {
        /** The first launch: the flow opens on its session-start screen. */
        fun createIntent(context: Context, args: SessionArguments): Intent =
            Intent(context, GarsavexActivity::class.java)
                .putExtra(ActivityExtras.initKey, true)
                .putExtra("com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS", args)
    }
}
