package io.sentry.android.replay

import java.io.File

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: one cached screenshot frame of a session replay, with its time and screen. */
data class i_2(val screenshot: File, val timestamp: Long, val screen: String?)
