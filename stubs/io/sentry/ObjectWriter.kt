package io.sentry

/* Stand-in for a class of the Sentry SDK (io.sentry), which the code reaches through names the served artifact lacks: the writer of a JSON object, one named value after another. */
interface ObjectWriter {
    fun name(name: String): ObjectWriter

    fun value(logger: S_2, value: Any?): ObjectWriter
}
