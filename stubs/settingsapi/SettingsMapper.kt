// Stands in for the Usercentrics SDK's settings mapper (not served by any registry)
package settingsapi

class SettingsMapper
