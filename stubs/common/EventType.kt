// Stands in for the Usercentrics SDK's tracked consent-event type (not served by any registry):
// the value sent as the event's "t" parameter.
package common

class EventType(val value: String)
