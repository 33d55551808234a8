// Stand-in for the MoEngage SDK's mapping helper (not served): applies a mapper to a module.
package helpers

import batching.ModuleKey
import batching.ModuleKeyMapper
import sdk.ModuleInfo

object Mappers {
    fun mapModule(module: ModuleInfo, mapper: ModuleKeyMapper): ModuleKey = mapper.map(module)
}

/** The two entity marshallers of a database migration: the source's and the target's. */
class MarshallerPair {
    var unencrypted: Any? = null
    var encrypted: Any? = null
}
