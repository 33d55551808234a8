package app.util

import java.net.URLEncoder

/** The string encoded for a URL query (UTF-8, form encoding). */
fun String.encodeForUrl(): String = URLEncoder.encode(this, "UTF-8")
