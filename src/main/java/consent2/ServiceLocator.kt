/*
 * Wires the SDK's services together for one options and context pair, and each service is a lazy
 * value that is only built when it is first read. Most lazies take a ComponentFactory, a
 * ConfigStore entry or a ContextFactory as their initializer. The others are inline lambdas that
 * assemble their objects from sibling lazies. Callers receive the lazies untyped and cast their
 * values, while a few often-used ones have typed getters that cast on each read. Reading
 * deviceStorage brings the stored data up to version 8 before anything that depends on it, such as
 * consentCoordinator, gets the storage.
 */
package consent2

import adapter.ServiceAdapter
import android.content.Context
import api.RemoteApi
import appcontext.ContextFactory
import cache.ResponseCache
import client.ClientApi
import clientdata.ClientDataRepository
import com.usercentrics.sdk.UsercentricsOptions
import app.bridge2.TypedHolder
import common.Holder
import config.ConfigProvider
import core.ConsentCoordinator
import datasync.DataSyncService
import device.PlatformContext
import dispatch.Dispatcher
import errors.MigrationException
import initializer.SdkInitializer
import app.json2.JsonParser
import labels.LabelProvider
import app.log.LogCallback as Logger
import migration.LatestMigration
import migration.LegacyKey
import migration.Migration
import migration.MigrationToVersion1
import migration.MigrationToVersion3
import migration.VersionMigration
import network.NetworkResolver
import remote.RemoteService
import remotedata.RemoteDataRepository
import remoteconfig.RemoteConfigService as ReportingService
import rest.RestClient
import app.settings7.SettingsProcessor
import startup.StartupService
import app.storage2.DeviceStorage
import storage.KeyValueStorage
import storage.VersionedDeviceStorage
import text.toNullIfEmpty
import tracking.EventQueue
import tracking.EventTracker
import translations.Translations

/**
 * The context is not kept as a field; it reaches only the ContextFactory and ConsentFactory
 * instances created below.
 */
class ServiceLocator(val options: UsercentricsOptions, context: Context) {

    /**
     * Evaluated once at construction: if toNullIfEmpty turns options.f into null, options.a_4
     * becomes the identifier.
     */
    val controllerId: String = options.f.toNullIfEmpty() ?: options.a_4

    val logLevel = options.j

    /**
     * The ConfigStore lazies here and below (scheduler, eventBus, jsonParser, clock, idGenerator,
     * executor) do not receive this locator, unlike the ComponentFactory ones.
     */
    val environment = lazy(ConfigStore.environment)

    val consentFactory = lazy(ConsentFactory(this, context, 1))

    val optionDetails = lazy { options.d }

    val selectedTab = lazy(ContextFactory(context, 2))

    /**
     * The ComponentFactory lazies differ only in the integer passed along with this locator; their
     * values are untyped and must be cast by the reader.
     */
    val settingsService = lazy(ComponentFactory(this, 13))

    val networkResolver = lazy(ComponentFactory(this, 23))

    val restClientLazy = lazy(ComponentFactory(this, 14))
    /**
     * Each read goes through the lazy and casts, so a value of another type fails here with
     * ClassCastException, not at construction.
     */
    val restClient: RestClient get() = restClientLazy.value as RestClient

    val loggerLazy = lazy(ComponentFactory(this, 22))
    val logger: Logger get() = loggerLazy.value as Logger

    val cacheService = lazy(ComponentFactory(this, 2))

    val mediationService = lazy(ComponentFactory(this, 17))

    val sessionStoreLazy = lazy(ComponentFactory(this, 29))
    val sessionStore: SettingsProcessor get() = sessionStoreLazy.value as SettingsProcessor

    val dispatcher = lazy(ComponentFactory(this, 7))

    /**
     * Reading this forces restClient, networkResolver, jsonParser, logger, responseCache and
     * environment, and it builds its own RemoteDataRepository, separate from the one in
     * remoteService.
     */
    val dataSyncService = lazy {
        val holder = Holder(restClient, networkResolver.value as NetworkResolver)
        val repository = RemoteDataRepository(
            holder,
            jsonParser,
            logger,
            responseCache.value as ResponseCache,
            environment.value as Environment
        )
        DataSyncService(repository)
    }

    val locationService = lazy(ComponentFactory(this, 26))

    val scheduler = lazy(ConfigStore.scheduler)

    val configProvider = lazy(ComponentFactory(this, 6))

    val consentsService = lazy(ComponentFactory(this, 15))

    val sdkInitializer = lazy {
        SdkInitializer(dispatcher.value as Dispatcher, logger, options.e)
    }

    val uiApplication = lazy(ComponentFactory(this, 18))

    val tcfService = lazy(ComponentFactory(this, 4))

    val defaultStorage = lazy(ComponentFactory(this, 10))

    val sdkStorage = lazy(ComponentFactory(this, 8))

    /**
     * Joins defaultStorage and sdkStorage and lists eight migrations in ascending order, for
     * versions 1 to 7 and then LatestMigration, for a VersionedDeviceStorage that targets version
     * 8.
     */
    val deviceStorage = lazy {
        val storageHolder = TypedHolder(defaultStorage.value as KeyValueStorage, sdkStorage.value as KeyValueStorage)
        val log = logger
        val parser = jsonParser
        val migrations = ArrayList<Migration>()
        migrations.addAll(arrayOf(MigrationToVersion1(storageHolder, 1)))
        migrations.addAll(arrayOf(VersionMigration(storageHolder, 2, 0)))
        migrations.addAll(arrayOf(MigrationToVersion3(storageHolder, 3)))
        migrations.addAll(arrayOf(VersionMigration(storageHolder, 4, 1)))
        migrations.addAll(arrayOf(VersionMigration(storageHolder, 5, 2)))
        migrations.addAll(arrayOf(VersionMigration(storageHolder, 6, 3)))
        migrations.addAll(arrayOf(VersionMigration(storageHolder, 7, 4)))
        migrations.addAll(arrayOf(LatestMigration(storageHolder, jsonParser, platformContext.value as PlatformContext)))
        val storage = VersionedDeviceStorage(storageHolder, log, 8, migrations, parser)

        // Brings the stored data up to storage version 8; a fresh install without legacy keys skips migration
        val versionStorage = storage.versionStorage
        // A missing key reads as 0, meaning no version has been written yet.
        val storedVersion = versionStorage.prefs.getInt("storage_version", 0)
        val needsMigration = if (storedVersion == 0) {
            // With no recorded version, migration runs only if the holder's second storage still
            // contains some LegacyKey; it then runs every step from migrate(0,1) to migrate(7,8).
            LegacyKey.values().any { legacyKey ->
                storage.storageHolder.second.prefs.contains(legacyKey.key)
            }
        } else {
            // For example, stored version 5 gives the steps (5,6), (6,7) and (7,8), while version
            // 8 or higher runs none.
            storedVersion < 8
        }
        if (needsMigration) {
            // Steps run strictly in order, so each migration starts from data already at its
            // source version.
            for (version in (storedVersion + 1)..8) {
                val fromVersion = version - 1
                try {
                    storage.migrate(fromVersion, version)
                } catch (e: Throwable) {
                    // The first failing step ends the loop, and the exception leaves this
                    // initializer before the version is written.
                    throw MigrationException("Cannot migrate stored data from $fromVersion to $version", e)
                }
            }
        }
        // Reached on every successful path, including fresh installs, so later reads see 8; a
        // stored value above 8 is also overwritten with 8.
        versionStorage.putInt(8, "storage_version")
        storage
    }

    val consentStorage = lazy(ComponentFactory(this, 3))

    val vendorRepository = lazy(ComponentFactory(this, 16))

    val labelProvider = lazy(ComponentFactory(this, 21))

    val uiSettings = lazy(ComponentFactory(this, 19))

    val vendorService = lazy(ComponentFactory(this, 20))

    val analyticsService = lazy(ComponentFactory(this, 27))

    val eventBus = lazy(ConfigStore.eventBus)

    val translationsLazy = lazy(ComponentFactory(this, 9))
    val translations: Translations get() = translationsLazy.value as Translations

    val billingService = lazy(ComponentFactory(this, 5))

    /**
     * Builds two repositories that share the parser, logger, cache and environment: one over
     * RemoteApi and one over ClientApi.
     */
    val remoteService = lazy {
        val remoteApi = RemoteApi(restClient, networkResolver.value as NetworkResolver, 0)
        val clientApi = ClientApi()
        // ClientApi gets its client and resolver through setters, so both are assigned before
        // ClientDataRepository receives it.
        clientApi.restClient = restClient
        clientApi.networkResolver = networkResolver.value as NetworkResolver
        val clientRepository = ClientDataRepository(
            clientApi,
            jsonParser,
            logger,
            responseCache.value as ResponseCache,
            environment.value as Environment
        )
        val remoteRepository = RemoteDataRepository(
            remoteApi,
            jsonParser,
            logger,
            responseCache.value as ResponseCache,
            environment.value as Environment
        )
        RemoteService(clientRepository, remoteRepository)
    }

    /**
     * Reading this forces remoteService, deviceStorage (and so the migration), configProvider,
     * labelProvider, reportingService, eventTracker and startupService, and each coordinator gets
     * a new EventQueue.
     */
    val consentCoordinator = lazy {
        val adapter = ServiceAdapter(remoteService.value as RemoteService)
        val queue = EventQueue()
        ConsentCoordinator(
            logger,
            sessionStore,
            deviceStorage.value as DeviceStorage,
            configProvider.value as ConfigProvider,
            labelProvider.value as LabelProvider,
            reportingService.value as ReportingService,
            adapter,
            eventTracker,
            queue,
            startupService.value as StartupService
        )
    }

    val jsonParserLazy = lazy(ConfigStore.jsonParser)
    /**
     * The lambdas above read this later declaration, which works because they run on first access
     * and not during construction.
     */
    val jsonParser: JsonParser get() = jsonParserLazy.value as JsonParser

    val clock = lazy(ConfigStore.clock)

    val idGenerator = lazy(ConfigStore.idGenerator)

    val eventTrackerLazy = lazy(ComponentFactory(this, 11))
    val eventTracker: EventTracker get() = eventTrackerLazy.value as EventTracker

    val platformContext = lazy(ContextFactory(context, 1))

    val sessionService = lazy(ComponentFactory(this, 1))

    val executor = lazy(ConfigStore.executor)

    val languageService = lazy(ComponentFactory(this, 24))

    val responseCache = lazy(ComponentFactory(this, 12))

    val startupService = lazy(ComponentFactory(this, 28))

    val additionalConsentService = lazy(ComponentFactory(this, 25))

    /**
     * Same ConsentFactory setup as consentFactory, but with selector 0 instead of 1.
     */
    val contextConsentFactory = lazy(ConsentFactory(this, context, 0))

    val reportingService = lazy(ComponentFactory(this, 0))
}
