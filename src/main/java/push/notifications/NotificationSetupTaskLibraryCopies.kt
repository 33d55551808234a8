package push.notifications

// Copies of the kinds that the minifier merged into NotificationSetupTask from libraries: Firebase
// Messaging's proxy notification set-up (kind 1) and Intercom's Nexus connection start (the else
// branch, with its constructor). Nothing in the project builds these kinds; this file stays out of
// the build. The branches are kept as they stood in `NotificationSetupTask.run`'s `when`.

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import io.intercom.android.nexus.NexusConfig
import io.intercom.android.sdk.NexusWrapper

internal class NotificationSetupTaskLibraryCopies(
    private val kind: Int,
    private val target: Any?,
    private val flag: Boolean,
    private val extra: Any?,
) {
    constructor(nexusWrapper: NexusWrapper?, nexusConfig: NexusConfig?, flag: Boolean) : this(2, nexusWrapper, flag, nexusConfig) {
        // This constructor always picks the nexus branch.
    }

    fun run() {
        when (kind) {
            1 -> {
                val context = target as Context
                val tcs = extra as TaskCompletionSource<Any?>
                try {
                    // Only the app's own UID may configure the delegate; other callers are logged
                    // and ignored.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        R0.c_2.A(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                    } else {
                        val sharedPreferencesEdit = wq.b_2.x(context).edit()
                        // The flag is written with apply, so it is saved asynchronously and may
                        // not be on disk yet when the task completes.
                        sharedPreferencesEdit.putBoolean("proxy_notification_initialized", true)
                        sharedPreferencesEdit.apply()
                        val notificationManager =
                            context.getSystemService(NotificationManager::class.java) as NotificationManager
                        if (flag) {
                            a3.o_2.m(notificationManager)
                        } else if ("com.google.android.gms" == notificationManager.notificationDelegate) {
                            a3.o_2.u(notificationManager)
                        }
                    }
                } finally {
                    // Completes the task on every path, including an error or a rejected caller,
                    // so waiters never hang.
                    tcs.trySetResult(null)
                }
            }
            else -> NexusWrapper.a(
                target as NexusWrapper?,
                extra as NexusConfig?,
                flag
            )
        }
    }
}
