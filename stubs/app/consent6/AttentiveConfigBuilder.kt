// Stands in for the Usercentrics SDK's UI settings of the legacy settings model (not served by
// any registry).
package app.consent6

data class AttentiveConfigBuilder(val data: Any?)
