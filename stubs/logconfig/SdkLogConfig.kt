// Stand-in for the MoEngage SDK's log configuration (not served): messages at or below level are
// logged when enabled.
package logconfig

class SdkLogConfig(val level: Int = 3, val enabled: Boolean = false)
