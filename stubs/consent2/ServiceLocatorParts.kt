// Stands in for the parts of the Usercentrics SDK's service locator (not served by any registry) that
// the project's ServiceLocator, ComponentFactory and ConsentFactory name but don't hold: the no-argument
// factories, the process-wide HTTP client holder, and the members ComponentFactory reads, each joined
// to the locator's lazy value of the kind that builds it.
package consent2

import app.bridge2.TypedHolder
import app.dispatch3.TaskRunner
import app.etags.EtagStore
import app.files.FileStorage
import app.json2.JsonParser
import app.log.LogCallback
import app.settings7.CacheBypassResolver
import app.settings7.SettingsProcessor
import app.storage.KeyValueStorageHolder
import app.storage2.ConsentStorage
import app.storage2.PreferenceStore
import appcontext.ContextHolder
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import configuration.ConfigurationProvider
import core.ConsentCoordinator
import http.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import location.LocationStore
import java.util.WeakHashMap

/** The locator's environment: the network strategy the cached repositories follow. */
typealias Environment = ConsentFlag

/** The locator's no-argument parts. */
object ConfigStore {
    val environment: () -> Any? = { ConsentFlag() }
    val jsonParser: () -> Any? = { JsonParser() }
    val scheduler: () -> Any? = { Dispatchers.IO }
    val executor: () -> Any? = { Dispatchers.Main }
    val eventBus: () -> Any? = { CacheBypassResolver() }
    val clock: () -> Any? = { { System.currentTimeMillis() } }
    val idGenerator: () -> Any? = { { java.util.UUID.randomUUID().toString() } }
}

/** The one HTTP client of the process (ComponentFactory kind 13). */
class HttpClientHolder {
    var client: HttpClient? = null

    companion object {
        var instance: HttpClientHolder? = null
    }
}

/** The SDK's network mode (its options' tenth field): which CDN region requests go to. */
enum class NetworkMode { WORLD, EU }

val UsercentricsOptions.domains: UsercentricsDomains? get() = h
val UsercentricsOptions.j: NetworkMode get() = NetworkMode.WORLD

// The members ComponentFactory reads, joined to the locator's lazy value of the kind that builds each.
fun ServiceLocator.getRestClient() = restClient
fun ServiceLocator.getLogger(): LogCallback = logger
fun ServiceLocator.getJsonParser() = jsonParser
fun ServiceLocator.getDispatcher(): TaskRunner = eventTrackerLazy.value as TaskRunner
fun ServiceLocator.getRemoteDataFacade(): SettingsProcessor = sessionStore
fun ServiceLocator.getCoordinator(): ConsentCoordinator = consentCoordinator.value

@Suppress("UNCHECKED_CAST")
private fun <T> Lazy<Any?>.typed(): Lazy<T> = this as Lazy<T>

val ServiceLocator.etagStore: Lazy<EtagStore> get() = responseCache.typed()
val ServiceLocator.consentFlag: Lazy<ConsentFlag> get() = environment.typed()
val ServiceLocator.configurationProvider: Lazy<ConfigurationProvider> get() = consentFactory.typed()
val ServiceLocator.networkApi: Lazy<Any?> get() = cacheService
val ServiceLocator.settingsOrchestrator: Lazy<Any?> get() = startupService
val ServiceLocator.consentDataService: Lazy<Any?> get() = analyticsService
val ServiceLocator.contextHolder: Lazy<ContextHolder> get() = selectedTab.typed()
val ServiceLocator.remoteConfigService: Lazy<Any?> get() = reportingService
val ServiceLocator.backgroundDispatcher: Lazy<CoroutineDispatcher> get() = scheduler.typed()
val ServiceLocator.mainDispatcher: Lazy<CoroutineDispatcher> get() = executor.typed()
val ServiceLocator.fileStorage: Lazy<FileStorage> get() = platformContext.typed()
val ServiceLocator.timeoutMillis: Lazy<Long> get() = optionDetails
val ServiceLocator.httpClient: Lazy<HttpClient> get() = settingsService.typed()
val ServiceLocator.storageHelper: Lazy<Any?> get() = billingService
val ServiceLocator.typedStore: Lazy<LocationStore> get() = labelProvider.typed()
val ServiceLocator.remoteListService: Lazy<Any?> get() = mediationService
val ServiceLocator.lifecycleListenerCallback: Lazy<Any?> get() = tcfService
val ServiceLocator.preferencesStorage: Lazy<PreferenceStore> get() = sdkStorage.typed()
val ServiceLocator.keyValueStore: Lazy<KeyValueStorageHolder> get() = uiSettings.typed()
val ServiceLocator.jsonStore: Lazy<app.location.LocationCacheHolder> get() = vendorService.typed()
val ServiceLocator.installationStore: Lazy<Any?> get() = languageService
val ServiceLocator.consentDataLoader: Lazy<Any?> get() = locationService
val ServiceLocator.dataFacadeCache: Lazy<CacheBypassResolver> get() = eventBus.typed()
val ServiceLocator.networkMode: NetworkMode get() = logLevel

// Parts no kind of the locator builds: one plain holder each, per locator.
private val extras = WeakHashMap<ServiceLocator, HashMap<String, Lazy<Any?>>>()

private fun ServiceLocator.extra(name: String): Lazy<Any?> = synchronized(extras) {
    extras.getOrPut(this) { HashMap() }.getOrPut(name) { lazyOf(LocatorPart(name)) }
}

/** A part of the SDK's locator that only carries its name here (cookie settings, state tracker, caches). */
class LocatorPart(val name: String)

val ServiceLocator.cookieSettings: Lazy<Any?> get() = extra("cookieSettings")
val ServiceLocator.stateTracker: Lazy<Any?> get() = extra("stateTracker")
val ServiceLocator.platformInfo: Lazy<Any?> get() = extra("platformInfo")
val ServiceLocator.consentDataCache: Lazy<Any?> get() = extra("consentDataCache")
val ServiceLocator.consentDataStorage: Lazy<Any?> get() = extra("consentDataStorage")

// The versioned storage's members as the locator's migration step names them.
val ConsentStorage.versionStorage: PreferenceStore get() = securePrefs
fun ConsentStorage.migrate(fromVersion: Int, toVersion: Int) = runMigration(fromVersion, toVersion)
val TypedHolder.second: PreferenceStore get() = secondary
