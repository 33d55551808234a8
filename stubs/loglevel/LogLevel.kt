// Stands in for the Usercentrics SDK's logger level (not served by any registry).
package loglevel

enum class LogLevel { NONE, ERROR, WARNING, DEBUG }
