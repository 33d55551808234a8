// Stands in for the Usercentrics SDK's instance (not served by any registry): it wires the SDK's
// storage, settings, location, TCF and consent services over the app's preferences and files
// folder, loads the settings from the CDN its setting names (here the CDN stand-in that the platform
// server stand-in serves from its data folder; when it can't be reached, loading fails as a network
// failure does, unless an earlier answer is in the cache), decides whether the banner is due and
// hands out the consents as they stand.
package app.consent5

import aggregator.AggregatorApi
import android.content.Context
import com.dorravex.android.R
import consent.application.UiApplication
import consent.locator.ClassLocator
import consent.ui2.StorageContext
import app.bridge2.TypedHolder
import app.consent.TcfConsentPayload
import app.ccpa.CcpaDataStore
import app.consent4.VendorDataSource
import app.consent7.ServicesConsentManager
import app.consent8.LegalBasisLocalizer
import app.consents.ConsentsService
import app.consent6.AttentiveConfigBuilder
import app.logging.LoggerHolder
import app.mediation.MediationHelper
import consent4.ConsentApplier
import app.dispatch3.TaskRunner
import app.etags.EtagStore
import app.files.FileStorage
import app.json2.JsonParser
import app.json2.JsonUtils
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import app.location.LocationCacheHolder
import app.remote.HttpClient
import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentSettings
import app.settings5.SettingsFetcher
import app.settings7.CacheBypassResolver
import app.settings7.SettingsProcessor
import app.storage.KeyValueStorageHolder
import app.storage2.ConsentStorage
import app.storage2.PreferenceStore
import app.suspend.AdditionalConsentModeService
import app.usercentrics.logging.ConsoleLogger
import chat.coroutine.SuspendableHandler
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import common.Holder
import config.UrlProvider
import consent.TcfConsentService
import consent.fetch.ConsentDataRepository
import consent2.ConsentFlag
import consent5.ConsentManager
import consentcore.ConsentState
import crypto.settings.SettingsManager
import dispatch.Semaphore
import flow.RemoteDataSource
import flow.SettingsRepository
import kotlinx.coroutines.Dispatchers
import location.LocationStore
import remote.RemoteEndpoint
import strategy.CcpaStrategy
import tcf.AddressApi
import vendorlistapi.ApiClient
import java.io.File

class UsercentricsInstance(val options: UsercentricsOptions, context: Context) {
    val logger = ConsoleLogger(options.e)
    private val http = HttpClient()
    // Without domains in the options, the CDN setting (usercentrics_cdn) names where it loads from.
    private val urls = UrlProvider(options.h?.a?.takeIf { it.isNotBlank() } ?: context.getString(R.string.usercentrics_cdn))
    private val json = JsonParser()
    private val flag = ConsentFlag()
    private val dispatcher = TaskRunner(Dispatchers.Main, Dispatchers.IO)
    private val etags = EtagStore(FileStorage(File(context.filesDir, "usercentrics")), dispatcher)
    private val consentPrefs = PreferenceStore(context.getSharedPreferences("usercentrics", 0))
    val storage = ConsentStorage(
        TypedHolder(PreferenceStore(context.getSharedPreferences(context.packageName + "_preferences", 0)), consentPrefs),
        logger, 8, arrayListOf(), json,
    ).apply {
        // The SDK's storage bootstrap: the consents that saveSettings stored for these settings, read back.
        securePrefs.getString("settings-" + options.a_4, null)
            ?.let { JsonUtils.decodeOrNull(JsonUtils.json, StorageSettings.serializer(), it, logger) }
            ?.let { storageSettings = it }
    }
    private val bypass = CacheBypassResolver()
    private val settingsProcessor = SettingsProcessor(
        SettingsRepository(Holder(http, urls), json, logger, etags, flag),
        RemoteDataSource(AggregatorApi(http, urls), json, logger, etags, flag),
        bypass,
    )
    private val fetcher = SettingsFetcher(
        settingsProcessor,
        LegalBasisLocalizer(RemoteDataSource(Holder(RemoteEndpoint(http), urls), json, logger, etags, flag)),
        consent.ConsentManager(),
        bypass,
    )
    val settingsManager = SettingsManager()
    private val locationStore = LocationStore(LocationCacheHolder(KeyValueStorageHolder(consentPrefs), json))
    private val acm = AdditionalConsentModeService(storage)
    private val consentsService = ConsentsService()
    private val orchestrator = SuspendableHandler()
    private val tcf = TcfConsentService(
        logger, settingsProcessor, storage, consentsService, locationStore, acm,
        VendorDataSource(
            ConsentDataRepository(ApiClient(http, urls), json, logger, etags, flag),
            RemoteDataSource(AddressApi(http, urls), json, logger, etags, flag),
        ),
        dispatcher, Semaphore(), orchestrator,
    )
    private val servicesConsents = ServicesConsentManager(consentsService, settingsManager, settingsProcessor, storage, tcf, acm, logger)
    internal val consentManager = ConsentManager(
        servicesConsents,
        storage, settingsManager, locationStore, tcf,
        CcpaStrategy(CcpaDataStore(logger, storage), logger, storage),
        Holder(logger, storage), Holder(logger, storage), orchestrator, acm, logger,
    )

    val settingsId: String get() = options.a_4

    /** The language asked for in the options, or English. */
    val language: String = options.b.ifBlank { "en" }

    val state = ConsentState(this)

    /** The settings as loaded; null until a load has succeeded. */
    var settings: ConsentSettings? = null
        private set

    /**
     * Loads the settings for the options' id, version and language, and with them the consents:
     * a visitor with no stored decision starts from the settings' defaults.
     */
    @JvmName("loadSettings") // called from Java by ConsentSettingsSuspendFunction
    suspend fun loadSettings(bypassCache: Boolean): Result<ConsentSettings> =
        fetcher.fetchSettings(SettingsInitializationParameters(options.a_4, options.c, language, null, bypassCache))
            .onSuccess {
                settingsManager.settings = it
                settingsManager.settingsData = settingsProcessor.settings?.data
                consentManager.initializeConsent(it.controllerId, storage.latestConsentTimestamp() == null)
                settings = it
            }

    /** The consent to each service of the loaded settings. */
    fun consents(): List<UsercentricsServiceConsent> = settingsManager.settings.services.map {
        UsercentricsServiceConsent(it.templateId, it.consent.status, it.name, it.version, it.isEssential)
    }

    /**
     * The user's answer on the banner: every service accepted, or denied but the essential ones;
     * stored as the SDK stores an explicit decision. Gives the consents as they then stand.
     */
    fun saveDecision(acceptAll: Boolean): List<UsercentricsServiceConsent> {
        val services = settingsManager.settings.services.map { it.copy(consent = it.consent.copy(status = acceptAll || it.isEssential)) }
        val action = if (acceptAll) ConsentAction.ACCEPT_ALL_SERVICES else ConsentAction.DENY_ALL_SERVICES
        servicesConsents.updateConsents(settingsManager.settings.controllerId, services, action, ConsentOrigin.EXPLICIT)
        return consents()
    }

    /** Analytics events of the banner; kept, never sent. */
    val trackedEvents = ArrayList<UsercentricsAnalyticsEventType>()

    fun track(event: UsercentricsAnalyticsEventType) {
        trackedEvents.add(event)
    }

    /** Events of the SDK's own parts, kept in the order they came. */
    val events = ArrayList<ConsentEvent>()

    fun handleEvent(event: ConsentEvent) {
        events.add(event)
    }

    /** The services the SDK's parts look up on the instance, each built on first use. */
    val locator = Locator(
        lazy { locationStore }, lazy { acm },
        lazy { StorageContext(ClassLocator(), consentPrefs) }, lazy { UiApplication(context.applicationContext) },
        lazy { settingsManager }, lazy { CcpaDataStore(logger, storage) },
        // No partner SDK appliers are set up here; Adjust ("Jy6PlrM3") takes no granular purposes.
        lazy {
            MediationHelper(
                AttentiveConfigBuilder(
                    emptyMap<String, ConsentApplier>(),
                    AttentiveConfigBuilder(LoggerHolder(logger), "Jy6PlrM3", emptyList<Int>()),
                    emptyList<ConsentApplier>(),
                ),
                logger,
            )
        },
    )

    class Locator(
        val locationStore: Lazy<Any>, val acmService: Lazy<Any>, val storageContext: Lazy<Any>, val uiApplication: Lazy<Any>,
        val settingsManager: Lazy<Any>, val ccpaStore: Lazy<Any>, val mediationHelper: Lazy<Any>,
    )

    /** The last mediation request: the service consents and the TCF part (null without TCF). */
    var mediated: Pair<List<UsercentricsServiceConsent>, TcfConsentPayload?>? = null
        private set

    /** No mediation partner SDKs are set up here, so the request is kept as the one applied. */
    fun applyMediation(consents: List<UsercentricsServiceConsent>, tcf: TcfConsentPayload?) {
        mediated = consents to tcf
    }

    /** Notifies the event list of the consents as updated, with the TC and AC strings. */
    fun dispatchUpdate(tcString: String, acString: String, consents: List<UsercentricsServiceConsent>) {
        handleEvent(ConsentUpdated(tcString, acString, consents))
    }

    /** The name the last completed save stored. */
    var savedName: String? = null
        private set

    companion object {
        /** Loads the settings once more (ConsentRetrySuspendFunction's frame; its second argument is unused). */
        @JvmStatic
        @JvmName("retry") // called from Java by ConsentRetrySuspendFunction
        suspend fun retry(instance: UsercentricsInstance, unused: Any?): Result<ConsentSettings> =
            instance.loadSettings(false)

        /** Stores the saved name on the instance and notifies its event list. */
        fun completeSave(instance: UsercentricsInstance, name: String?): Result<Any?> {
            instance.savedName = name
            instance.handleEvent(ConsentEvent())
            return Result.success(name)
        }
    }
}

enum class UsercentricsAnalyticsEventType { CMP_SHOWN }

class ConsentUpdated(
    val tcString: String,
    val acString: String,
    val consents: List<UsercentricsServiceConsent>,
) : ConsentEvent()
