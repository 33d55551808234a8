// Stands in for the Usercentrics SDK's TCF UI settings of the legacy settings model (not served by
// any registry).
package app.tcfui


data class TCFSettings(val data: Any?)
