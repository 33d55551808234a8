// Stand-in for the MoEngage SDK's async handler (not served); the log messages only name it.
package app.events2

class ConfigLoaded
