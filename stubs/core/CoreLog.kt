// Stand-in for the MoEngage core's shared log lines (not served).
package core

object CoreLog {
    val sdkDisabled: Function0<Any?> = { "Core_CoreUtils: SDK or storage is disabled" }
}
