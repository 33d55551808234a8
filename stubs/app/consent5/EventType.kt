// Stands in for the Usercentrics SDK's predefined-UI event of a link (not served by any
// registry).
package app.consent5

enum class EventType { NONE }
