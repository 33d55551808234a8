// Stand-in for the MoEngage SDK's runtime config of an instance (not served): the log config and
// the notification style that the push pipeline reads, and whether the instance is enabled. -1 marks an unset icon or colour.
package config

import logconfig.SdkLogConfig

class SdkConfig(
    val logConfig: SdkLogConfig = SdkLogConfig(),
    val push: PushConfig = PushConfig(),
    /** Off when the SDK is disabled for the instance: lifecycle callbacks then skip their work. */
    val isEnabled: Boolean = true,
)

class PushConfig(val meta: NotificationMeta = NotificationMeta())

class NotificationMeta(
    val smallIcon: Int = -1,
    val largeIcon: Int = -1,
    val color: Int = -1,
    val showLargeIcon: Boolean = false,
)
