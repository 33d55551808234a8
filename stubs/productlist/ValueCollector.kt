// Stand-in for the Tordanix (renamed Ometria) SDK's collector of its data store reads (not served):
// each emitted Preferences snapshot goes downstream as the value of the read's kind
// (LocalDataStore.valueOf).
package productlist

import androidx.datastore.preferences.core.Preferences
import app.tordanix.events.LocalDataStore
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(LocalDataStore.valueOf(kind, value as Preferences))
}
