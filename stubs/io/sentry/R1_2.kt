package io.sentry

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: the level of a log message or event (SentryLevel). */
enum class R1_2 { DEBUG, INFO, WARNING, ERROR, FATAL }
