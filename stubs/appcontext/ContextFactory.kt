// Stands in for the Usercentrics SDK's context-bound parts of the service locator (not served by any registry): kind 1 is the SDK's files folder, other kinds the holder of the application context.
package appcontext

import android.content.Context
import app.files.FileStorage
import java.io.File

class ContextFactory(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> FileStorage(File(context.filesDir, "usercentrics"))
        else -> ContextHolder(context.applicationContext)
    }
}

/** The application context the SDK's preferences are opened with. */
class ContextHolder(val context: Context?)
