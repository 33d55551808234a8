/*
 * Provides zero-argument factories, chosen by kind, for objects that need nothing from the service
 * locator, and keeps one shared factory per kind in the companion. Kinds 0, 1, 3, 4 and the
 * fallback construct a new object on every call. Kinds 2 and 5 return the coroutine library's
 * shared dispatchers.
 */
package consent2

import consentdata.ConsentDataCache
import datafacade.DataFacadeCache
import app.json2.JsonParser
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import platform.PlatformInfo

/**
 * Creates dependencies that need nothing from the service locator; [kind] selects which one.
 */
class SingletonFactory(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {

    /**
     * Every value outside 0 to 5 falls through to ConsentFlag; the companion uses 6 for that case.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                DataFacadeCache()
            }
            1 -> {
                PlatformInfo()
            }
            2 -> {
                Dispatchers.Default
            }
            3 -> {
                ConsentDataCache()
            }
            4 -> {
                JsonParser()
            }
            5 -> {
                val defaultDispatcher = Dispatchers.Default
                // Dispatchers.Main needs a main-dispatcher implementation on the classpath, such
                // as the coroutines Android module; without one, using it fails at runtime.
                Dispatchers.Main
            }
            else -> {
                ConsentFlag()
            }
        }

    /**
     * Each provider passes arity 0, matching the no-argument invoke. The instances hold no state
     * beyond kind, so one per kind serves every caller.
     */
    companion object {
        @JvmField
        val dataFacadeCacheProvider: SingletonFactory = SingletonFactory(0, 0)
        @JvmField
        val platformInfoProvider: SingletonFactory = SingletonFactory(0, 1)
        @JvmField
        val defaultDispatcherProvider: SingletonFactory = SingletonFactory(0, 2)
        @JvmField
        val consentDataCacheProvider: SingletonFactory = SingletonFactory(0, 3)
        @JvmField
        val jsonParserProvider: SingletonFactory = SingletonFactory(0, 4)
        @JvmField
        val mainDispatcherProvider: SingletonFactory = SingletonFactory(0, 5)
        @JvmField
        val fallbackProvider: SingletonFactory = SingletonFactory(0, 6)
    }
}
