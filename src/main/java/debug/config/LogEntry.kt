/*
 * Plain holder pairing a log type and time string with a RemoteMessage2.
 */
package debug.config

class LogEntry(
    @JvmField val logType: String,
    @JvmField val time: String,
    @JvmField val remoteMessage: RemoteMessage2,
)
