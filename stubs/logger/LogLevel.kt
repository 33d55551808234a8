// Stand-in for the MoEngage SDK's log levels (not served), as the level numbers its logger takes.
package logger

object LogLevel {
    const val Error = 1
    const val Debug = 4
    const val Verbose = 5
}
