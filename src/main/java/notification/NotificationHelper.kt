/*
 * Creates the high-importance alarm channel and builds a notification whose tap opens a chosen
 * activity, through the inner NotificationBuilder. Because the builder always uses CHANNEL_ID,
 * createChannel must run before posting on Android 8 and later; on older versions it does nothing.
 * The caller sets the builder's fields, then build returns a NotificationCompat.Builder that the
 * caller must still post.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/** Posts the alarm notification ("found your phone"); a tap opens the builder's target activity. */
class NotificationHelper(private val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val notificationId: Long = DEFAULT_ID

    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    inner class NotificationBuilder {
        var ongoing = false
        var title: String? = null
        var text: String? = null
        var subText: String? = null
        var icon = 0
        var targetActivity: Class<*>? = null

        /**
         * Throws ClassNotFoundException when targetActivity was never set.
         */
        @Throws(ClassNotFoundException::class)
        fun build(): NotificationCompat.Builder {
            val target = targetActivity ?: throw ClassNotFoundException("No target activity")
            val intent = Intent(context, target).apply {
                // NEW_TASK lets the activity start from a non-activity context. CLEAR_TOP brings
                // an existing instance to the front instead of stacking another one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // With request code 0 and FLAG_UPDATE_CURRENT, every build reuses and updates one
            // PendingIntent. FLAG_IMMUTABLE is required from Android 12.
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            return NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(subText)
                .setOngoing(ongoing)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(pendingIntent)
        }
    }

    companion object {
        const val DEFAULT_ID = 12340001L
        const val CHANNEL_ID = "com.calvoria.phone.by.clap.findphone.lostphone.CLAP_ALARM"
        const val CHANNEL_NAME = "Clap alarm"
    }
}
