// Stand-in for the MoEngage core's local data source of an SDK instance (not served): its
// key-value store and its shared preferences.
package localstore

import android.content.SharedPreferences
import keyvalue.KeyValueStore

class LocalDataSource(val keyValueStore: KeyValueStore, val preferences: SharedPreferences)
