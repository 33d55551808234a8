// Stands in for the Usercentrics SDK's direction of a layout element (not served by any registry).
package direction

enum class HorizontalDirection { LEFT, CENTER, RIGHT }
