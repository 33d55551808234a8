// Stands in for the Usercentrics SDK's text alignment of its UI (not served by any registry).
package consent.data

enum class Alignment { LEFT, CENTER, RIGHT }
