// Stands in for the Usercentrics SDK's position of the logo in the layer header (not served by any
// registry).
package consent.data

enum class LogoPosition { LEFT, CENTER, RIGHT }
