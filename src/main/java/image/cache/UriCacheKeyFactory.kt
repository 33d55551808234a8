package image.cache

import Q4.b_2
import U4.n_2
import Z4.h_2
import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyFactory : b_2 {
    override fun a(data: Any, request: n_2): String {
        val uri = data as Uri
        // Disambiguate values that only differ in their night mode attribute.
        return if (uri.scheme == "android.resource") {
            val nightModeMask =
                request.a.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            h_2.a
            "${uri}-$nightModeMask"
        } else {
            uri.toString()
        }
    }
}
