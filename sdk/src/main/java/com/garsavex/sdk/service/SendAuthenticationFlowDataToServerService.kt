/*
 * Runs as a started, unbound service. Each start command reads the session arguments and the
 * session from its intent and builds a verification API client from them. On an IO coroutine it
 * then updates each verification id the session has, one after another, and stops that start id.
 * An intent with a different action or a missing extra is stopped at once.
 */
package com.garsavex.sdk.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.garsavex.sdk.internal.FeatureFlags
import com.garsavex.sdk.internal.NetworkModule
import com.garsavex.sdk.internal.Session
import com.garsavex.sdk.internal.SessionArguments
import com.garsavex.sdk.internal.SessionOkHttpClientFactory
import com.garsavex.sdk.internal.StartSessionData
import com.garsavex.sdk.internal.StatusPayload
import com.garsavex.sdk.internal.StorageModule
import com.garsavex.sdk.internal.VerificationApiFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Started by the upload screen once the captured media are up: marks the session's verifications submitted
 * (PATCH /api/v2/verifications/{id} {"status":"submitted"}), which lets the server decide, then stops.
 */
internal class SendAuthenticationFlowDataToServerService : Service() {

    /**
     * SupervisorJob keeps a failed launch from cancelling the scope, so later start commands can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Returning null refuses binding; the companion starts the service with startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val args = intent?.getParcelableExtra<SessionArguments>(EXTRA_SESSION_ARGUMENTS)
        val session = intent?.getParcelableExtra<Session>(EXTRA_SESSION)
        // stopSelf(startId) stops the service only if no later command has arrived, so this does
        // not cut short work from a newer start. START_NOT_STICKY tells the system not to restart
        // the service after it is killed.
        if (intent?.action != ACTION_SEND_DATA || args == null || session == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val api = VerificationApiFactory.provide(
            SessionOkHttpClientFactory.provide(NetworkModule.provideOkHttpClient(), args), StorageModule.provideMoshi(), args
        )
        scope.launch {
            // listOfNotNull drops absent ids. A session with one id sends one update, and a
            // session with none sends nothing and stops straight away.
            listOfNotNull(session.idvVerificationId, session.poaVerificationId).forEach { api.updateVerification(it, StatusPayload.submitted) }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_SEND_DATA = "com.garsavex.sdk.action.SEND_DATA"
        const val EXTRA_SESSION_ARGUMENTS = "com.garsavex.sdk.EXTRA_SESSION_ARGUMENTS"
        const val EXTRA_SESSION = "com.garsavex.sdk.EXTRA_SESSION"

        fun start(
            context: Context,
            action: String,
            sessionArguments: SessionArguments,
            startSessionData: StartSessionData,
            session: Session,
            sessionId: String?,
            featureFlags: FeatureFlags,
        ) {
            // Only the action, the session arguments and the session go into the intent.
            // onStartCommand rejects any action other than ACTION_SEND_DATA.
            context.startService(
                Intent(context, SendAuthenticationFlowDataToServerService::class.java).setAction(action)
                    .putExtra(EXTRA_SESSION_ARGUMENTS, sessionArguments)
                    .putExtra(EXTRA_SESSION, session)
            )
        }
    }
}
