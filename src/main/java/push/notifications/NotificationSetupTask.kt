package push.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.os.Bundle
import com.google.android.gms.tasks.TaskCompletionSource
import io.intercom.android.nexus.NexusConfig
import io.intercom.android.sdk.NexusWrapper

class NotificationSetupTask : Runnable {
    /** Selects which task [run] performs. */
    private val kind: Int
    private val target: Any?
    private val flag: Boolean
    private val extra: Any?

    constructor(nexusWrapper: NexusWrapper?, nexusConfig: NexusConfig?, flag: Boolean) {
        // This constructor always picks the nexus branch.
        this.kind = 2
        this.target = nexusWrapper
        this.extra = nexusConfig
        this.flag = flag
    }

    constructor(context: Context?, flag: Boolean, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = context
        this.flag = flag
        this.extra = extra
    }

    public override fun run() {
        when (kind) {
            0 -> {
                val bool = flag
                val bundle = extra as Bundle?
                val context = target as Context
                try {
                    // A failure on any instance is logged once and stops the loop, so later
                    // instances are skipped.
                    for (instance in za.m.b.values) {
                        Ka.e_2.h(
                            Ka.e_2(instance, 1),
                            context,
                            bool,
                            "dialog",
                            bundle,
                            false,
                            16
                        )
                    }
                } catch (th: Throwable) {
                    V9.b_2.C(
                        1,
                        th,
                        null,
                        PermissionLogMessage.updateStateAcrossInstancesLog,
                        4
                    )
                }
            }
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
