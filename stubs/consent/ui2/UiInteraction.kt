// Stands in for the Usercentrics SDK's kinds of answer in its predefined UI (not served by any
// registry).
package consent.ui2

enum class UiInteraction { NO_INTERACTION }
