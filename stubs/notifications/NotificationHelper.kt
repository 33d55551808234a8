// Stand-in for the Tordanix (renamed Ometria) SDK's notification helper (not served): the app's
// notification manager.
package notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationHelper(context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
