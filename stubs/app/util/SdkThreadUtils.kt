// Stand-in for the MoEngage SDK's core utilities (not served) that the app's files reach through
// the app.util facade (EditorialDialogsKt): only the members they call. The facade is multifile,
// so the project's own functions under that name can join it from their own files.
@file:JvmMultifileClass
@file:JvmName("EditorialDialogsKt")

package app.util

import android.os.Handler
import android.os.Looper

/** Version of this stand-in of the SDK's core, which the SDK's log messages print. */
private const val SDK_VERSION = 0

fun getSdkVersion(): Int = SDK_VERSION

/** True when called on the main (UI) thread. */
fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/** Runs [task] on the main thread: at once when called there, else posted to its looper. */
fun runOnMainThread(task: Runnable) {
    if (isMainThread()) task.run() else Handler(Looper.getMainLooper()).post(task)
}
