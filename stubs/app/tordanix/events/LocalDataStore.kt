// Stand-in for the Tordanix (renamed Ometria) SDK's local data store (not served; its DataStore
// code isn't in the build): the store of one application context.
package app.tordanix.events

import android.content.Context

class LocalDataStore(val context: Context)
