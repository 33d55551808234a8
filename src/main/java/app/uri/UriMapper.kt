/*
 * Converts request data of several types into a form that can be fetched, with the conversion
 * chosen by the kind fixed at construction. Each branch casts data to the type it expects, so data
 * of another type throws ClassCastException, and a null result means the data is not handled.
 */
package app.uri

import coil.request.Options as AddressFieldType
import app.util.UriUtils
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

// Converts input data; kind selects byte array, file uri, HttpUrl, resource id, resource uri or string handling.
class UriMapper(val kind: Int) {

    fun map(data: Any?, options: AddressFieldType): Any? {
        return when (kind) {
            0 -> {
                ByteBuffer.wrap(data as ByteArray)
            }
            1 -> {
                val uri = data as Uri
                uri.takeUnless { UriUtils.isReservedUri(it) }?.takeIf { (it.scheme == null || it.scheme == "file") && it.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null }?.let { if (it.scheme != "file") File(it.toString()) else it.path?.let { path -> File(path) } }
            }
            2 -> {
                (data as HttpUrl).toString()
            }
            3 -> {
                val context = options.context
                val resourceId = (data as Number).toInt()
                try {
                    // An id with no entry name, or one the resources reject, yields null instead
                    // of a uri.
                    if (context.resources.getResourceEntryName(resourceId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                Uri.parse(
                    "android.resource://${context.packageName}/$resourceId",
                )
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme != "android.resource" || uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) {
                    return null
                }
                val packageName = uri.authority.orEmpty()
                val resources = options.context.packageManager.getResourcesForApplication(packageName)
                val resourceId =
                    resources.getIdentifier(
                        uri.pathSegments[1],
                        uri.pathSegments[0],
                        packageName,
                    )
                // getIdentifier returns 0 when nothing matches, and that case throws
                // IllegalStateException instead of returning null.
                if (resourceId == 0) error("Invalid android.resource URI: $uri") else Uri.parse("android.resource://$packageName/$resourceId")
            }
            else -> {
                val uriString = data as String
                Uri.parse(uriString)
            }
        }
    }
}
