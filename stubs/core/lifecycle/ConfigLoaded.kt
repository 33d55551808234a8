// Stand-in for the MoEngage SDK's config-loaded callbacks (not served): the initializers to run
// once an instance's remote config has loaded.
package core.lifecycle

import android.content.Context
import app.startup.Initializer
import java.util.concurrent.CopyOnWriteArraySet

object ConfigLoaded {
    val listeners: MutableSet<Initializer> = CopyOnWriteArraySet()

    /** Runs every registered initializer with [context]. */
    fun notifyLoaded(context: Context) {
        listeners.forEach { it.initialize(context) }
    }
}
