// Stand-in for the MoEngage SDK's log configuration (not served): messages at or below level are
// logged when enabled.
package logconfig

import kotlinx.serialization.Serializable

@Serializable
class SdkLogConfig(val level: Int = 3, val enabled: Boolean = false)
