// Stands in for the Zendesk messaging SDK's attachment pieces (its Belvedere file resolver and the
// callback that takes the resolved files; the SDK is not served): only the members the input box's
// send task calls.
package attachments

import android.content.Context
import android.net.Uri
import java.io.File

/** Takes the files resolved from the picked attachments. */
interface FilesCallback {
    fun internalSuccess(files: List<File>)
}

/**
 * Turns picked attachments into files: a File stays as it is, a file URI is its path, and a content
 * URI is copied into the cache folder "zendesk/messaging" (only with a context to read it). Items
 * that resolve to nothing are left out.
 */
class UriResolver(private val context: Context?) {
    fun fetchFilesFromUris(uris: ArrayList<*>): List<File> = uris.mapNotNull { resolve(it) }

    private fun resolve(item: Any?): File? = when (item) {
        is File -> item
        is Uri -> if (item.scheme == null || item.scheme == "file") item.path?.let(::File) else copy(item)
        else -> null
    }

    private fun copy(uri: Uri): File? {
        val context = context ?: return null
        val folder = File(context.cacheDir, "zendesk/messaging").apply { mkdirs() }
        val file = File(folder, uri.lastPathSegment?.substringAfterLast('/') ?: "attachment")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
