// Stands in for the Usercentrics SDK's key-value storage over shared preferences (not served by any registry), joined to the project's class of that role.
package storage

typealias PreferencesStorage = app.storage2.PreferenceStore
