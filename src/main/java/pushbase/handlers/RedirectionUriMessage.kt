package pushbase.handlers

import pushbase.redirect.RedirectionHandler
import android.net.Uri
import kotlin.jvm.internal.Lambda

/**
 * Builds log text that includes the Uri's string form. Index 0 reports a non-default click action,
 * and any other index reports deeplink inflation.
 */
class RedirectionUriMessage(private val handler: RedirectionHandler, private val uri: Uri, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return "PushBase_8.3.0_RedirectionHandler handleNonDefaultClickAction() : Uri: $uri"
            else -> return "PushBase_8.3.0_RedirectionHandler inflateDeeplink() : Ur: $uri"
        }
    }
}
