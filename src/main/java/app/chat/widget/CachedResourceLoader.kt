/*
 * Fetches the page text off the main thread with ResourceFetchCoroutine, deletes the file, then
 * hands the text to callback; any throwable leads to callback(null).
 */
package app.chat.widget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CachedResourceLoader(
    private val file: File,
    private val callback: (String?) -> Unit,
) {
    suspend fun load() {
        try {
            val html = withContext(Dispatchers.IO) { ResourceFetchCoroutine(file).fetch() }
            file.delete()

            callback.invoke(html)
        } catch (ignored: Throwable) {
            callback.invoke(null)
        }
    }
}
