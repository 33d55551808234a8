/*
 * Builds the consent stack for tests over a real Android Context. It uses one HttpClient, one URL
 * provider, one JSON parser, one ETag store and one ConsentFlag, all shared by the settings,
 * translations and vendor-list data sources. Settings and consents live in two SharedPreferences
 * files: the default one and the one named "usercentrics". ConsentStorage reads both, and the
 * location cache uses the second. The same ConsentStorage instance goes to the additional-consent
 * service and to TcfConsentService, so tests see one consistent store. Tests read the public
 * fields to seed settings and location, and to inspect stored values.
 */
package consent

import aggregator.AggregatorApi
import android.content.Context
import app.bridge2.TypedHolder
import app.consent4.VendorDataSource
import app.consent8.LegalBasisLocalizer
import app.consents.ConsentsService
import app.dispatch3.TaskRunner
import app.etags.EtagStore
import app.files.FileStorage
import app.json2.JsonParser
import app.location.LocationCacheHolder
import app.remote.HttpClient
import app.settings7.CacheBypassResolver
import app.settings7.SettingsProcessor
import app.storage.KeyValueStorageHolder
import app.storage2.ConsentStorage
import app.storage2.PreferenceStore
import app.suspend.AdditionalConsentModeService
import app.usercentrics.logging.ConsoleLogger
import chat.coroutine.SuspendableHandler
import common.Holder
import config.UrlProvider
import consent.fetch.ConsentDataRepository
import consent2.ConsentFlag
import dispatch.Semaphore
import flow.RemoteDataSource
import flow.SettingsRepository
import kotlinx.coroutines.Dispatchers
import location.LocationStore
import loglevel.LogLevel
import remote.RemoteEndpoint
import tcf.AddressApi
import vendorlistapi.ApiClient
import java.io.File

/** The consent objects wired as the SDK wires them, over the app's preferences and cache folder. */
class ConsentFixture(context: Context) {
    /**
     * LogLevel.NONE keeps test output quiet.
     */
    val logger = ConsoleLogger(LogLevel.NONE)
    private val http = HttpClient()
    /**
     * Hosts under .invalid are reserved and never resolve, so every remote call fails instead of
     * reaching a live server.
     */
    private val urls = UrlProvider("consent.invalid")
    private val json = JsonParser()
    private val flag = ConsentFlag()
    /**
     * ETags are cached in files under a usercentrics folder in the app's cache directory; this
     * TaskRunner uses Dispatchers.Default for both of its dispatchers.
     */
    val etags = EtagStore(FileStorage(File(context.cacheDir, "usercentrics")), TaskRunner(Dispatchers.Default, Dispatchers.Default))
    /**
     * Mode 0 is MODE_PRIVATE. This file is the default shared preferences, where the IAB TCF keys
     * are written, so tests read them here.
     */
    val defaultPrefs = PreferenceStore(context.getSharedPreferences(context.packageName + "_preferences", 0))
    val consentPrefs = PreferenceStore(context.getSharedPreferences("usercentrics", 0))
    /**
     * ConsentStorage reads both preference stores through one TypedHolder.
     */
    val storage = ConsentStorage(TypedHolder(defaultPrefs, consentPrefs), logger, 8, arrayListOf(), json)
    val settingsProcessor = SettingsProcessor(
        SettingsRepository(Holder(http, urls), json, logger, etags, flag),
        RemoteDataSource(AggregatorApi(http, urls), json, logger, etags, flag),
        CacheBypassResolver(),
    )
    /**
     * The translations source builds its own RemoteDataSource over a RemoteEndpoint, while reusing
     * the shared client, URLs, parser, ETags and flag.
     */
    val translations = LegalBasisLocalizer(RemoteDataSource(Holder(RemoteEndpoint(http), urls), json, logger, etags, flag))
    val locationStore = LocationStore(LocationCacheHolder(KeyValueStorageHolder(consentPrefs), json))
    /**
     * The additional-consent service and tcf below share the same storage, so what one writes the
     * other sees.
     */
    val acm = AdditionalConsentModeService(storage)
    /**
     * TcfConsentService takes the settings processor, storage, location store and
     * additional-consent service built above, so a test that seeds those fields drives this
     * service directly.
     */
    val tcf = TcfConsentService(
        logger,
        settingsProcessor,
        storage,
        ConsentsService(),
        locationStore,
        acm,
        VendorDataSource(
            ConsentDataRepository(ApiClient(http, urls), json, logger, etags, flag),
            RemoteDataSource(AddressApi(http, urls), json, logger, etags, flag),
        ),
        TaskRunner(Dispatchers.Default, Dispatchers.Default),
        Semaphore(),
        SuspendableHandler(),
    )
}
