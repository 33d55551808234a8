// Stand-in for the MoEngage SDK's device preferences (not served): whether data tracking is off.
package prefs

class DevicePreferences(val trackingDisabled: Boolean)
