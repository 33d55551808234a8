/*
 * Builds Coil cache keys from Uri data, adding the current night-mode bits to android.resource
 * URIs so day and night resources get separate entries.
 */
package image.cache

import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyFactory : Keyer<Any> {
    override fun key(data: Any, request: Options): String {
        // Data that is not a Uri throws ClassCastException.
        val uri = data as Uri
        // Disambiguate values that only differ in their night mode attribute.
        return if (uri.scheme == "android.resource") {
            val nightModeMask =
                request.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "${uri}-$nightModeMask"
        } else {
            uri.toString()
        }
    }
}
