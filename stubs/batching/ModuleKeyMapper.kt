// Stand-in for the MoEngage SDK's mapper of an integrated module to its batch key (not served): the
// module's name.
package batching

import sdk.ModuleInfo

class ModuleKeyMapper private constructor() {
    fun map(module: ModuleInfo): ModuleKey = ModuleKey(module.name)

    companion object {
        @JvmField
        val INSTANCE = ModuleKeyMapper()
    }
}

class ModuleKey(val name: String)
