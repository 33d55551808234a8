// Stand-in for the Tordanix (renamed Ometria) SDK's mapped data store flow (not served): the
// Preferences snapshots of [upstream], each mapped to the value of one read kind (ValueCollector).
package flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import productlist.ValueCollector

class MappedFlow(private val upstream: Flow<Preferences>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(ValueCollector(collector, kind))
}
