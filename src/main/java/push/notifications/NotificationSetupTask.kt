/*
 * Runnable that performs a task chosen by an integer kind given at construction. Only kind 0 does
 * work: it records the push opt-in choice from the permission dialog on every registered SDK
 * instance. Any other kind throws IllegalArgumentException when run.
 */
package push.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.logging.SdkLogger
import app.userattributes.UserAttributeHandler
import sdk.instances.SdkInstanceRegistry

class NotificationSetupTask : Runnable {
    /** Selects which task [run] performs. */
    private val kind: Int
    /**
     * Holds the Context passed in. Kind 0 casts it back and needs it to be non-null, and because
     * that cast comes before the try, a null target throws out of run.
     */
    private val target: Any?
    private val flag: Boolean
    private val extra: Any?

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
                    // Each registered instance gets a fresh UserAttributeHandler, called with the
                    // flag, the optional Bundle, the source "dialog" and false. A throw ends the
                    // loop, so later instances are skipped, and the throw is logged at level 1.
                    for (instance in SdkInstanceRegistry.instances.values) {
                        UserAttributeHandler.updatePushOptIn(
                            UserAttributeHandler(instance),
                            context,
                            bool,
                            "dialog",
                            bundle,
                            false
                        )
                    }
                } catch (th: Throwable) {
                    SdkLogger.print(
                        1,
                        th,
                        null,
                        PermissionLogMessage.updateStateAcrossInstancesLog
                    )
                }
            }
            // Firebase Messaging's proxy notification set-up, moved to
            // NotificationSetupTaskLibraryCopies.kt; nothing in the project builds this kind.
            1 -> throw IllegalArgumentException("kind $kind")
            // Intercom's Nexus connection start, moved to NotificationSetupTaskLibraryCopies.kt;
            // nothing in the project builds this kind.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
