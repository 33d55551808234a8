/*
 * Turns an integer kind into one freshly wired component of the service locator, acting as a
 * zero-argument function that the locator can hold and call later. Each branch of invoke pulls its
 * dependencies from the container, either through getter methods or by reading `.value` on its
 * lazy-style properties. Building one component can therefore build others first, in the order the
 * branch reads them. The result is returned as Any?, so the caller must know which type a kind
 * yields and cast it. Kinds 0 to 28 have their own branches; every other value, negative ones
 * included, builds the remote data facade.
 */
package consent2

import api.RemoteApi
import audit.StorageAuditor
import cachedrepository.EtagRepository
import cachereader.CacheReader
import com.usercentrics.sdk.UsercentricsDomains
import components.ComponentBundle
import consent.ConsentManager
import consentdata.ConsentDataService
import consentloading.ConsentDataLoader
import cookies.CookieInformationService
import datafacade.RemoteDataFacade
import dispatching.DispatcherProvider
import app.etags.EtagStore
import holders.ApiHolder
import http.HttpClient
import initialization.InitializationService
import installation.InstallationStore
import jsonstore.JsonStore
import app.storage.KeyValueStorageHolder as KeyValueStore
import kotlin.jvm.internal.Lambda
import lifecycle.LifecycleListener
import lifecycle.LifecycleListenerCallback
import listapi.RemoteListApi
import listfacade.RemoteListFacade
import logging.DefaultLogger
import network.NetworkApi
import network.NetworkResolver
import orchestration.SettingsOrchestrator
import remoteconfig.RemoteConfigService
import remotelist.RemoteListService
import reporting.ReportingService
import repository.JsonRepository
import repository.VersionedRepository
import requests.RequestContext
import resources.RemoteResourceApi
import resourceservice.ResourceService
import rest.RestClient
import session.SessionService
import settings.SettingsService
import settingsapi.SettingsApi
import settingsapi.SettingsMapper
import storage.PreferencesStorage
import storagehelper.StorageHelper
import typedstore.TypedStore

/**
 * Builds one component of the service locator; [kind] selects which one.
 */
class ComponentFactory(
    @JvmField val container: ServiceLocator,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Runs the branch chosen by kind on every call and caches nothing itself, so each call
     * constructs a new object. The only exception is kind 13, which hands back the process-wide
     * HTTP client once it exists.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Remote configuration: a RemoteApi over the rest client and network resolver feeds a
            // VersionedRepository, which also takes the JSON parser, logger, etag store and
            // consent flag. The service then reads through that repository while also holding
            // device storage.
            0 -> {
                val restClient = container.getRestClient()
                val networkResolver = container.networkResolver.value
                val api = RemoteApi(restClient, networkResolver, 1)
                val jsonParser = container.getJsonParser()
                val logger = container.getLogger()
                val etagStore = container.etagStore.value
                val consentFlag = container.consentFlag.value
                val repository = VersionedRepository(api, jsonParser, logger, etagStore, consentFlag, 0.toByte())
                val deviceStorage = container.deviceStorage.value
                val serviceLogger = container.getLogger()
                RemoteConfigService(repository, deviceStorage, serviceLogger)
            }
            // RequestContext is built empty and filled by property assignment. All three fields
            // are set before it is handed to ReportingService.
            1 -> {
                val networkResolver = container.networkResolver.value
                val restClient = container.getRestClient()
                // Reading config.appId resolves the configuration provider first, so the
                // configuration must be buildable before this component can be.
                val appId = container.configurationProvider.value.config.appId
                val requestContext = RequestContext()
                requestContext.networkResolver = networkResolver
                requestContext.restClient = restClient
                requestContext.appId = appId
                val facade = container.getRemoteDataFacade()
                val dispatcher = container.getDispatcher()
                val logger = container.getLogger()
                ReportingService(requestContext, facade, dispatcher, logger)
            }
            // The network API gets the same three inputs as the reporting context: rest client,
            // resolver and app id.
            2 -> {
                val restClient = container.getRestClient()
                val networkResolver = container.networkResolver.value
                val appId = container.configurationProvider.value.config.appId
                NetworkApi(restClient, networkResolver, appId)
            }
            // Resolving networkApi here means that asking for the session service may also build
            // the network API.
            3 -> {
                val dispatcher = container.getDispatcher()
                val deviceStorage = container.deviceStorage.value
                val networkApi = container.networkApi.value
                SessionService(dispatcher, deviceStorage, networkApi)
            }
            // The callback combines the session service and the settings orchestrator. The
            // orchestrator receives the whole container, so building it can reach into other
            // kinds.
            4 -> {
                val sessionService = container.sessionService.value
                val settingsOrchestrator = container.settingsOrchestrator.value
                LifecycleListenerCallback(sessionService, settingsOrchestrator)
            }
            // Argument order here is logger first, then device storage.
            5 -> {
                val deviceStorage = container.deviceStorage.value
                val logger = container.getLogger()
                StorageHelper(logger, deviceStorage)
            }
            // Settings service: a SettingsApi is built here from the rest client, resolver, parser
            // and configuration provider. A new SettingsMapper is created on each call, so two
            // service instances never share a mapper.
            6 -> {
                val requests = container.getRestClient()
                val networkResolverLazy = container.networkResolver
                val networkResolver = networkResolverLazy.value
                val jsonParser = container.getJsonParser()
                val settingsOrchestrator = container.settingsOrchestrator.value
                val settingsMapper = SettingsMapper()
                val restClient = container.getRestClient()
                val apiNetworkResolver = networkResolverLazy.value
                val apiJsonParser = container.getJsonParser()
                val configurationProvider = container.configurationProvider.value
                val settingsApi = SettingsApi(restClient, apiNetworkResolver, apiJsonParser, configurationProvider)
                val dispatcher = container.getDispatcher()
                val logger = container.getLogger()
                val deviceStorage = container.deviceStorage.value
                val facade = container.getRemoteDataFacade()
                val consentDataService = container.consentDataService.value
                SettingsService(dispatcher, logger, settingsMapper, settingsApi, deviceStorage, facade, consentDataService)
            }
            // Cookie information: the rest client is set as the target of one ApiHolder, and that
            // holder is set as the target of a second one. The outer holder is what the service
            // receives as its repository.
            7 -> {
                val restClient = container.getRestClient()
                val cookieInformationApi = ApiHolder()
                cookieInformationApi.target = restClient
                val json = container.getJsonParser()
                val cookieInformationRepository = ApiHolder()
                cookieInformationRepository.target = cookieInformationApi
                val dispatcher = container.getDispatcher()
                val cookieSettings = container.cookieSettings.value
                val consentDataService = container.consentDataService.value
                CookieInformationService(dispatcher, cookieSettings, cookieInformationRepository, consentDataService)
            }
            // Opens the preferences file named usercentrics with mode 0, which is
            // Context.MODE_PRIVATE. The `!!` throws NullPointerException when the context holder
            // has no context, so the context must be set before this kind is resolved.
            8 -> {
                val contextHolder = container.contextHolder.value
                val context = contextHolder.context!!
                val sharedPreferences = context.getSharedPreferences("usercentrics", 0)
                PreferencesStorage(sharedPreferences)
            }
            // Gathers settings, consent data, facade, storage, state tracker, remote config and
            // logger, resolving them in that order. Any of these services not yet built may be
            // built first as a result.
            9 -> {
                val settingsService = container.settingsService.value
                val consentDataService = container.consentDataService.value
                val facade = container.getRemoteDataFacade()
                val deviceStorage = container.deviceStorage.value
                val stateTracker = container.stateTracker.value
                val remoteConfigService = container.remoteConfigService.value
                val logger = container.getLogger()
                InitializationService(
                    settingsService,
                    consentDataService,
                    facade,
                    deviceStorage,
                    stateTracker,
                    remoteConfigService,
                    logger,
                )
            }
            // Throws NullPointerException the same way as kind 8 when the context is null. For a
            // package named a.b, the file name becomes a.b_preferences.
            10 -> {
                val context = container.contextHolder.value.context!!
                // The app's default preferences file
                val sharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", 0)
                PreferencesStorage(sharedPreferences)
            }
            // Pairs the background and main dispatchers into one provider.
            11 -> {
                val backgroundDispatcher = container.backgroundDispatcher.value
                val mainDispatcher = container.mainDispatcher.value
                DispatcherProvider(backgroundDispatcher, mainDispatcher)
            }
            // The etag store persists through file storage and runs its work on the container's
            // dispatcher.
            12 -> {
                val fileStorage = container.fileStorage.value
                val dispatcher = container.getDispatcher()
                EtagStore(fileStorage, dispatcher)
            }
            // timeoutMillis is widened to Long. It and the dispatcher are read on every call, even
            // when the shared client already exists.
            13 -> {
                val timeoutMillis = container.timeoutMillis.value.toLong()
                val dispatcher = container.getDispatcher()
                // The HTTP client is shared process-wide and created only once
                var holder = HttpClientHolder.instance
                if (holder == null) {
                    holder = HttpClientHolder()
                    HttpClientHolder.instance = holder
                }
                // Once holder.client is set, later calls return it unchanged. The first caller's
                // timeout and dispatcher therefore decide the client for the whole process, and a
                // second locator asking with a different timeout still gets the first client.
                var client = holder.client
                if (client == null) {
                    client = HttpClient(timeoutMillis, dispatcher)
                    holder.client = client
                }
                client
            }
            // The rest client layers configuration and dispatching on top of the HTTP client
            // obtained from httpClient.
            14 -> {
                val httpClient = container.httpClient.value
                val configurationProvider = container.configurationProvider.value
                val dispatcher = container.getDispatcher()
                RestClient(httpClient, configurationProvider, dispatcher)
            }
            // Consent manager: three helpers are built first, each with its own logger lookup and
            // with device storage read from the same deviceStorage property. They are a
            // ComponentBundle that also takes the storage helper, a StorageAuditor, and a
            // common.Holder.
            15 -> {
                val logger = container.getLogger()
                val deviceStorageLazy = container.deviceStorage
                val deviceStorage = deviceStorageLazy.value
                val storageHelper = container.storageHelper.value
                val bundle = ComponentBundle(logger, deviceStorage, storageHelper)
                val auditorLogger = container.getLogger()
                val auditorStorage = deviceStorageLazy.value
                val auditor = StorageAuditor(auditorLogger, auditorStorage)
                val writerLogger = container.getLogger()
                val writerStorage = deviceStorageLazy.value
                val writer = common.Holder(writerLogger, writerStorage)
                // Kotlin evaluates the remaining arguments left to right, so the coordinator is
                // obtained before any of the services listed after it.
                ConsentManager(
                    container.getCoordinator(),
                    deviceStorageLazy.value,
                    container.consentDataService.value,
                    container.typedStore.value,
                    container.stateTracker.value,
                    bundle,
                    auditor,
                    writer,
                    container.settingsOrchestrator.value,
                    container.remoteConfigService.value,
                    container.getLogger(),
                )
            }
            // Thin facade over the remote list service.
            16 -> {
                val remoteListService = container.remoteListService.value
                RemoteListFacade(remoteListService)
            }
            // Remote lists use an EtagRepository rather than the VersionedRepository of kind 0. It
            // is built from the same parser, logger, etag store and consent flag inputs.
            17 -> {
                val restClient = container.getRestClient()
                val networkResolver = container.networkResolver.value
                val api = RemoteListApi(restClient, networkResolver)
                val jsonParser = container.getJsonParser()
                val logger = container.getLogger()
                val etagStore = container.etagStore.value
                val consentFlag = container.consentFlag.value
                val repository = EtagRepository(api, jsonParser, logger, etagStore, consentFlag)
                val deviceStorage = container.deviceStorage.value
                val serviceLogger = container.getLogger()
                RemoteListService(repository, deviceStorage, serviceLogger)
            }
            18 -> {
                val lifecycleListenerCallback = container.lifecycleListenerCallback.value
                LifecycleListener(lifecycleListenerCallback)
            }
            19 -> {
                val preferencesStorage = container.preferencesStorage.value
                // Stores are layered: preferences storage is wrapped into a key-value store, that
                // into a JSON store together with the parser, and that into a typed store. Each
                // layer reads the one below through its own container property.
                KeyValueStore(preferencesStorage)
            }
            20 -> {
                val keyValueStore = container.keyValueStore.value
                val jsonParser = container.getJsonParser()
                JsonStore(keyValueStore, jsonParser)
            }
            21 -> {
                val jsonStore = container.jsonStore.value
                TypedStore(jsonStore)
            }
            // The logger is built only from options and a hint, with no other container component,
            // so resolving it builds nothing else.
            22 -> {
                val loggerSetting = container.options.e
                val hint = io.sentry.hints.i_2(1)
                DefaultLogger(loggerSetting, hint)
            }
            // When options.domains is null, a UsercentricsDomains with all five fields empty is
            // passed, so NetworkResolver always receives a non-null domain set. networkMode is
            // read directly, not through `.value`.
            23 -> {
                val configuredDomains = container.options.domains
                val domains = configuredDomains ?: UsercentricsDomains("", "", "", "", "")
                val networkMode = container.networkMode
                NetworkResolver(networkMode, domains)
            }
            // Installation data combines platform info with the same preferencesStorage property
            // that the key-value chain reads.
            24 -> {
                val platformInfo = container.platformInfo.value
                val preferencesStorage = container.preferencesStorage.value
                InstallationStore(platformInfo, preferencesStorage)
            }
            // Resource service: RemoteResourceApi gets 0 as its last argument here and 1 in the
            // fallback branch. The resulting EtagRepository is handed to ResourceService together
            // with the typed store.
            25 -> {
                val logger = container.getLogger()
                val networkResolver = container.networkResolver.value
                val restClient = container.getRestClient()
                val api = RemoteResourceApi(logger, networkResolver, restClient, 0)
                val jsonParser = container.getJsonParser()
                val repositoryLogger = container.getLogger()
                val etagStore = container.etagStore.value
                val consentFlag = container.consentFlag.value
                val repository = EtagRepository(api, jsonParser, repositoryLogger, etagStore, consentFlag)
                val typedStore = container.typedStore.value
                ResourceService(repository, typedStore)
            }
            // Consent data loader: consentDataCache is read twice, once for the CacheReader and
            // once as the bundle's third argument. The bundle pairs the logger with the reader and
            // that cache.
            26 -> {
                val consentDataCache = container.consentDataCache.value
                val cacheReader = CacheReader(consentDataCache)
                val logger = container.getLogger()
                val bundleCache = container.consentDataCache.value
                val bundle = ComponentBundle(logger, cacheReader, bundleCache)
                val facade = container.getRemoteDataFacade()
                val consentDataStorage = container.consentDataStorage.value
                val dataFacadeCache = container.dataFacadeCache.value
                ConsentDataLoader(facade, consentDataStorage, bundle, dataFacadeCache)
            }
            // The service and its loader both reach the consent data cache through the same
            // consentDataCache property.
            27 -> {
                val consentDataLoader = container.consentDataLoader.value
                val consentDataCache = container.consentDataCache.value
                ConsentDataService(consentDataLoader, consentDataCache)
            }
            // The orchestrator receives the locator itself, so none of its dependencies are chosen
            // in this branch.
            28 -> {
                SettingsOrchestrator(container)
            }
            else -> {
                // Remote data facade, reached by any kind outside 0 to 28, for example 29 or -1.
                // It combines a JsonRepository over common.Holder(restClient, networkResolver)
                // with a VersionedRepository over RemoteResourceApi, plus the data facade cache.
                val restClient = container.getRestClient()
                val networkResolverLazy = container.networkResolver
                val networkResolver = networkResolverLazy.value
                val api = common.Holder(restClient, networkResolver)
                val jsonParser = container.getJsonParser()
                val logger = container.getLogger()
                val etagStoreLazy = container.etagStore
                val etagStore = etagStoreLazy.value
                val consentFlagLazy = container.consentFlag
                val consentFlag = consentFlagLazy.value
                val jsonRepository = JsonRepository(api, jsonParser, logger, etagStore, consentFlag)
                val resourceLogger = container.getLogger()
                val resourceNetworkResolver = networkResolverLazy.value
                val resourceRestClient = container.getRestClient()
                val resourceApi = RemoteResourceApi(resourceLogger, resourceNetworkResolver, resourceRestClient, 1)
                val resourceJsonParser = container.getJsonParser()
                val repositoryLogger = container.getLogger()
                val resourceEtagStore = etagStoreLazy.value
                val resourceConsentFlag = consentFlagLazy.value
                // Unlike in kind 0, this VersionedRepository is built without the trailing byte
                // argument.
                val versionedRepository = VersionedRepository(
                    resourceApi,
                    resourceJsonParser,
                    repositoryLogger,
                    resourceEtagStore,
                    resourceConsentFlag,
                )
                val dataFacadeCache = container.dataFacadeCache.value
                RemoteDataFacade(jsonRepository, versionedRepository, dataFacadeCache)
            }
        }
}
