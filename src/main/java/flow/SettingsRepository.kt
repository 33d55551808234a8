/*
 * Fetches settings JSON from a URL built from the provider's base URL, two parameter fields and
 * the language. It decodes the JSON into UsercentricsSettings and records the outcome in
 * wasSuccessful.
 */
package flow

import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings

import app.json2.JsonUtils
import app.remote.HttpClient
import app.remote.ResponseHandle
import app.etags.EtagStore
import app.log.LogCallback
import app.json2.JsonParser
import config.UrlProvider
import consent2.ConsentFlag
import kotlinx.serialization.decodeFromString
import repository.CachedRemoteRepository

class SettingsRepository(
    private val api: common.Holder,
    jsonParser: JsonParser,
    logger: LogCallback,
    etagCacheStorage: EtagStore,
    networkStrategy: ConsentFlag
) : CachedRemoteRepository(logger, etagCacheStorage, networkStrategy) {

    private var language: String = "en"
    var wasSuccessful: Boolean = false

    override fun cacheKey(): String = "settings-$language"

    suspend fun fetchSettings(settingsParameters: SettingsInitializationParameters): UsercentricsSettings {
        // Set first so cacheKey yields, e.g., "settings-de".
        language = settingsParameters.c
        
        val ignoreCache = settingsParameters.e
        val maybe = fetchResponse(ignoreCache) {
            val headers = buildHeaders()
            // For example, base B, a_4 "s", b "1" and "en" give "B/settings/s/1/en.json".
            val address = "${(api.c as UrlProvider).baseUrl()}/settings/${settingsParameters.a_4}/${settingsParameters.b}/$language.json"
            (api.b as HttpClient).get(address, headers)
        } as ResponseHandle

        // With the cache allowed, only status 200 counts, so 304 gives false. A forced fetch
        // always counts as success. The body is still decoded either way.
        wasSuccessful = if (!ignoreCache) {
            maybe.statusCode == 200
        } else {
            true
        }
        return JsonUtils.json.decodeFromString<UsercentricsSettings>(maybe.body)
    }
}
