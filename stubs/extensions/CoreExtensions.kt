// Stand-in for the MoEngage core's extension helpers (not served) that the user attribute handler
// calls.
package extensions

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.security.MessageDigest

fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/** The text's SHA-256 digest in lower-case hex. */
fun String.sha256Hash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
