package core.authorization

import app.logging.SdkLogger

/**
 * The authorization files name the log level `logLevel`; SdkLogger.log calls it `level`. This
 * passes such calls on unchanged.
 */
internal fun SdkLogger.log(logLevel: Int, throwable: Throwable? = null, message: () -> Any?) =
    log(logLevel, throwable) { message() }
