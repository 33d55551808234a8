/*
 * Turns a WebView download into a DownloadManager job that saves into the public Downloads folder
 * and notifies on completion, then shows a toast.
 */
package app.chat.widget

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import com.ixvotec.chatwidgetsdk.ui.DGChatWebView
import java.io.File

class WebDownloadListener(
    private val webView: DGChatWebView,
) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        // A null or empty URL starts nothing and shows no toast.
        if (url.isNullOrEmpty()) return

        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
        )
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            fileNameOf(downloadUri) ?: URLUtil.guessFileName(url, contentDisposition, mimetype),
        )

        val manager =
            webView.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        manager?.enqueue(request)

        Toast.makeText(
            webView.context,
            "Downloading...",
            Toast.LENGTH_LONG,
        ).show()
    }

    private fun fileNameOf(uri: Uri): String? {
        val name = uri.lastPathSegment?.let { File(it).name }
        // File.name drops any directory part, and the names . and .. are rejected so the guessed
        // name is used.
        return if (name.isNullOrEmpty() || name == "." || name == "..") null else name
    }
}
