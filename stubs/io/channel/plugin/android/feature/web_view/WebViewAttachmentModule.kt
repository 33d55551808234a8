// Stands in for Channel.io's web view attachment module: a page's file input opens the system's
// file picker, and the picked files (or none) go back to the page.
package io.channel.plugin.android.feature.web_view

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

class WebViewAttachmentModule {
    private var callback: ValueCallback<Array<Uri>>? = null

    /** The picker for the page's accepted types; the page waits on callback until handleResult. */
    fun getIntentChooser(callback: ValueCallback<Array<Uri>>, acceptTypes: Array<String>?): Intent {
        this.callback?.onReceiveValue(null)
        this.callback = callback
        val types = acceptTypes.orEmpty().filter { it.isNotBlank() }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull() ?: "*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        if (types.size > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        return Intent.createChooser(intent, null)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val uris = if (resultCode == android.app.Activity.RESULT_OK && data != null) picked(data) else null
        callback?.onReceiveValue(uris)
        callback = null
    }

    private fun picked(data: Intent): Array<Uri>? {
        val clip = data.clipData
        if (clip != null) return Array(clip.itemCount) { clip.getItemAt(it).uri }
        return data.data?.let { arrayOf(it) }
    }

    private companion object {
        const val REQUEST_CODE = 4000
    }
}
