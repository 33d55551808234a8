/*
 * Builds a new main-Looper Handler on every invoke; instance is one shared factory.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

class MainHandlerFactory : () -> Handler {
    companion object { @JvmField val instance = MainHandlerFactory() }
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
