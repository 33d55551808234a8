package io.sentry

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: the logger (ILogger) that SDK parts report to. */
interface S_2 {
    fun j(level: R1_2, message: String, vararg args: Any?)
}
