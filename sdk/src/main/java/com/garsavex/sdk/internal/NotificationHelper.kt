/*
 * Builds the high-priority notification that reopens the verification activity on the Upload
 * screen. buildNotification makes an activity intent whose navigation state holds only Upload and
 * the current language, wraps it in an immutable PendingIntent with a fresh request code, makes
 * sure the notification channel exists, then sets text, color and icon from strings and branding.
 * The request-code counter is shared by every call in the process.
 */
package com.garsavex.sdk.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.garsavex.Branding
import com.garsavex.GeneralConfig
import com.garsavex.R
import com.garsavex.sdk.views.base.verification.GarsavexActivity
import java.util.concurrent.atomic.AtomicInteger

internal object NotificationHelper {
    /**
     * Since nextId uses incrementAndGet, the first request code handed out is 2; the atomic
     * counter keeps codes distinct even across threads.
     */
    private val notificationIdCounter = AtomicInteger(1)

    @JvmStatic
    fun buildNotification(
        context: Context,
        sessionArguments: SessionArguments,
        startSessionData: StartSessionData,
        session: Session,
        documentType: String?,
        strings: LocalizedStrings,
        branding: Branding,
        currLanguage: SupportedLanguage
    ): Notification {
        val intent = GarsavexActivity.createIntent(
            context,
            sessionArguments,
            startSessionData,
            NavigationState(listOf(FlowScreen.Upload), 0, listOf(currLanguage)),
            VerificationState(selectedDocument = documentType, authenticationFlowSession = session)
        )
        // A fresh request code per call means FLAG_CANCEL_CURRENT only cancels a PendingIntent
        // with that same code, so intents from earlier notifications stay usable.
        val requestCode = nextId()
        val flags = PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags)
        // The channel is set up before the builder because the builder needs its id.
        val channelId: String = createNotificationChannel(context)

        // When branding has no primary color, COLOR_DEFAULT leaves the accent to the system.
        val builder = NotificationCompat.Builder(context, channelId)
            .setContentText(strings.uploadNotificationText())
            .setContentIntent(pendingIntent)
            .setColor(branding.primary ?: NotificationCompat.COLOR_DEFAULT)
            .setPriority(NotificationCompat.PRIORITY_HIGH);

        // The small icon falls back to the app's own icon (the default logo if it has none) only when the session has a custom logo
        // and the branding still holds the default notification logo.
        if (!startSessionData.featureFlags.hasCustomLogo() || branding.notificationIcon != GeneralConfig.defaultNotificationLogo) {
            // Example: without the custom-logo flag, the branding's icon is used, or the default
            // logo when that icon is null.
            builder.setSmallIcon(branding.notificationIcon ?: GeneralConfig.defaultNotificationLogo)
        } else {
            // An application icon of 0 means no icon resource is set, which is why it falls back
            // to the default logo.
            builder.setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: GeneralConfig.defaultNotificationLogo)
        }

        // Only below API 24 is the app name set as the content title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setContentTitle(context.getString(R.string.vrff_app_name))
        }
        return builder.build()
    }

    /**
     * The channel id comes from a string resource and doubles as the channel's visible name.
     */
    private fun createNotificationChannel(context: Context): String {
        val channelId: String = context.getString(R.string.vrff_notification_channel_id_background_services)
        // Channels exist only from API 26; below that the same id is still returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: String = channelId
            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val chan = NotificationChannel(channelId, channelName, importance)
            // If the service lookup yields null, no channel is created, but the id is returned
            // anyway.
            val notificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.createNotificationChannel(chan)
            return channelId
        }
        return channelId
    }

    private fun nextId(): Int {
        return notificationIdCounter.incrementAndGet()
    }
}
