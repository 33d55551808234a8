package io.sentry

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: the filter of the cached file names a directory processor picks up. */
fun interface v_2 {
    fun a(fileName: String): Boolean
}
