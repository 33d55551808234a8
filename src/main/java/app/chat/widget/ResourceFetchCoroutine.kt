/*
 * Downloads the widget index page into outputFile, writing the whole response at once through
 * wrapFileOutputStream, then reads the file back through wrapFileStreamForTracing and decodes it
 * as UTF-8; network and file errors propagate to the caller.
 */
package app.chat.widget

import app.ui.common.wrapFileStreamForTracing
import streams.wrapFileOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL

class ResourceFetchCoroutine(
    private val outputFile: File,
) {
    suspend fun fetch(): String {
        // Download the page into the file, then read it back as text
        URL("https://chat.ixvotec.com/chatSDKResources/index.html").openStream().use { rawStream ->
            FileOutputStream(outputFile).wrapFileOutputStream(outputFile).use { out ->
                out.write(rawStream.readBytes())
            }
        }

        return String(
            wrapFileStreamForTracing(outputFile, FileInputStream(outputFile)).readBytes(),
            Charsets.UTF_8,
        )
    }
}
