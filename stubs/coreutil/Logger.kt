// Stand-in for the MoEngage SDK's logger entry point (not served): writes through the instance's
// logger, as SdkLogger.print does.
package coreutil

import app.logging.SdkLogger
import kotlin.jvm.functions.Function0

object Logger {
    fun log(logger: SdkLogger, level: Int, throwable: Throwable?, logData: Function0<Any>?, message: () -> Any?, mask: Int) =
        SdkLogger.print(logger, level, throwable, logData, message, mask)
}
