package app.util

import android.net.Uri

/** Uri checks of the image loader's mappers. */
object UriUtils {
    /**
     * A uri of the app's bundled assets (file:///android_asset/...): it names no file on disk, so the
     * file mapper leaves it to the asset fetcher.
     */
    fun isReservedUri(uri: Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
}
