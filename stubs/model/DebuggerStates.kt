// Stand-in for the MoEngage SDK debugger's screen states and message destinations (not served).
package model

/** In order: loading (progress), enabled, disabled, error. */
enum class DebuggerState { LOADING, ENABLED, DISABLED, ERROR }

enum class LogDestination { TOAST, LOG }
