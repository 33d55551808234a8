package tasks

import android.app.Activity
import com.pelteno.insider.S_2
import core.lifecycle.ActivityLifecycleListener
import java.util.concurrent.atomic.AtomicInteger

/**
 * Kind 10: run by Insider once its in-app messages on a stopped activity are closed. An activity
 * of the app's own package lowers the listener's resumed counter; when none is left and tracking
 * is on, Insider's running session ends. Any exception goes to the Insider instance.
 */
class ActivityStopTask(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        val listener = target as ActivityLifecycleListener
        val activity = payload as Activity
        val insider = listener.sdk as S_2
        try {
            if (listener.isAppActivity(activity) && (listener.helper as AtomicInteger).decrementAndGet() == 0 &&
                !insider.e && insider.J()
            ) {
                insider.b()
            }
        } catch (exception: Exception) {
            insider.l(exception)
        }
    }
}
