// Stands in for the Usercentrics SDK's keys of stored data older than the versioned storage (not served by any registry): the keys the project's migration steps read from the SDK's preferences.
package migration

enum class LegacyKey(val key: String) {
    SETTINGS("settings"),
    TCF("tcf"),
    CACHE("cache"),
    LOCATION_TIMESTAMP("locationTimeStamp"),
}
