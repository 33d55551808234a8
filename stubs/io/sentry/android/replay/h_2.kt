package io.sentry.android.replay

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: the session replay's cache of screenshot frames (ReplayCache). */
class h_2 {
    @JvmField
    val h: MutableList<i_2> = ArrayList()
}
