// Stands in for the Usercentrics SDK's entry point (not served by any registry): initialize()
// wires the SDK's storage and settings services over the app's preferences and loads the settings
// in the background. The SDK's CDN isn't served, so the load ends as a network failure does: the
// error is logged and kept, and the stored consents stay as they are.
package app.consent5

import aggregator.AggregatorApi
import android.content.Context
import app.bridge2.TypedHolder
import app.consent8.LegalBasisLocalizer
import app.dispatch3.TaskRunner
import app.etags.EtagStore
import app.files.FileStorage
import app.json2.JsonParser
import app.remote.HttpClient
import app.settings.ConsentSettings
import app.settings5.SettingsFetcher
import app.settings7.CacheBypassResolver
import app.settings7.SettingsProcessor
import app.storage2.ConsentStorage
import app.storage2.PreferenceStore
import app.usercentrics.logging.ConsoleLogger
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import common.Holder
import config.UrlProvider
import consent.ConsentManager
import consent2.ConsentFlag
import crypto.settings.SettingsManager
import flow.RemoteDataSource
import flow.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteEndpoint
import java.io.File

object CallbackRegistry {
    @Volatile
    var isInitializing: Boolean = false

    /** A setup asked for while another one runs; it runs with the app context once that ends. */
    var pendingSetup: ((Any?) -> Any?)? = null

    val settingsManager = SettingsManager()
    var storage: ConsentStorage? = null
    var initializationError: Throwable? = null

    fun initialize(options: UsercentricsOptions, context: Context) {
        isInitializing = true
        val logger = ConsoleLogger(options.e)
        val http = HttpClient()
        val urls = UrlProvider(options.h?.a?.takeIf { it.isNotBlank() } ?: "app.usercentrics.eu")
        val json = JsonParser()
        val flag = ConsentFlag()
        val etags = EtagStore(FileStorage(File(context.filesDir, "usercentrics")), TaskRunner(Dispatchers.Main, Dispatchers.IO))
        storage = ConsentStorage(
            TypedHolder(
                PreferenceStore(context.getSharedPreferences(context.packageName + "_preferences", 0)),
                PreferenceStore(context.getSharedPreferences("usercentrics", 0)),
            ),
            logger, 8, arrayListOf(), json,
        )
        val bypass = CacheBypassResolver()
        val fetcher = SettingsFetcher(
            SettingsProcessor(
                SettingsRepository(Holder(http, urls), json, logger, etags, flag),
                RemoteDataSource(AggregatorApi(http, urls), json, logger, etags, flag),
                bypass,
            ),
            LegalBasisLocalizer(RemoteDataSource(Holder(RemoteEndpoint(http), urls), json, logger, etags, flag)),
            ConsentManager(),
            bypass,
        )
        val language = options.b.ifBlank { "en" }
        CoroutineScope(Dispatchers.IO).launch {
            fetcher.fetchSettings(SettingsInitializationParameters(options.a_4, options.c, language, null, false))
                .onSuccess { settings: ConsentSettings -> settingsManager.settings = settings }
                .onFailure {
                    initializationError = it
                    logger.error("Usercentrics: the settings could not be loaded", it)
                }
            isInitializing = false
            pendingSetup?.let {
                pendingSetup = null
                it(context)
            }
        }
    }
}
