// Stands in for MoEngage's log parameter (not served by any registry): a name and its value.
package logging

data class LogParam(val name: String, val value: String)
