// Stands in for the Usercentrics SDK's UI customization holder (not served by any registry).
package customization

class PreferencesHolder
