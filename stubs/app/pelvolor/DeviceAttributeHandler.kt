// Stand-in for the push SDK core's device attribute handler (its log messages are
// app.pelvolor.DeviceAttributeLogMessage); the SDK isn't available, and the app calls no member.
package app.pelvolor

class DeviceAttributeHandler
