// Stand-in for the MoEngage SDK's runtime config of an instance (not served): the log config and
// the notification style that the push pipeline reads, and whether the instance is enabled. -1 marks an unset icon or colour.
package config

import logconfig.SdkLogConfig

class SdkConfig(
    val logConfig: SdkLogConfig = SdkLogConfig(),
    val push: PushConfig = PushConfig(),
    /** Off when the SDK is disabled for the instance: lifecycle callbacks then skip their work. */
    val isEnabled: Boolean = true,
    val config: DataTrackingConfig = DataTrackingConfig(),
    val sessionConfig: SessionConfig = SessionConfig(),
)

/** When a session ends: after [timeoutMillis] without interaction (MoEngage's default, 30 min); extra source keys kept. */
class SessionConfig(val allowedSources: Set<String> = emptySet(), val timeoutMillis: Long = 30 * 60 * 1000L)

/**
 * The data tracking rules MoEngage's remote config sets (its defaults here): attribute names not
 * tracked, unique ids blocked by regex, and how long (ms) a repeated attribute value is not re-sent.
 */
class DataTrackingConfig(
    val blackListedUserAttributes: Set<String> = emptySet(),
    val blockUniqueIdRegex: HashSet<String> = HashSet(),
    val gdprEvents: Long = 24 * 60 * 60 * 1000L,
)

class PushConfig(val meta: NotificationMeta = NotificationMeta())

class NotificationMeta(
    val smallIcon: Int = -1,
    val largeIcon: Int = -1,
    val color: Int = -1,
    val showLargeIcon: Boolean = false,
)
