/*
 * Loads one of four remote JSON resources through the cached-repository base. The constructor used
 * picks the resource and records it in selfTag. Each fetch calls fetchBody or fetchResponse with a
 * request block, then decodes the JSON with JsonUtils.json. All fetches except
 * fetchAdTechProviders set language first, so cacheKey matches the requested language.
 */
package flow

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.acm.data.AdditionalConsentModeListResponse
import com.usercentrics.sdk.services.api.NewServiceTemplates
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.tcf.core.model.gvl.Declarations

import aggregator.AggregatorApi
import app.json2.JsonUtils
import app.remote.ResponseHandle
import app.json2.JsonParser
import app.log.LogCallback
import app.etags.EtagStore
import consent2.ConsentFlag
import common.Holder
import app.sync.LoadTranslationsAction
import kotlinx.serialization.decodeFromString
import repository.CachedRemoteRepository
import tcf.AddressApi

class RemoteDataSource : CachedRemoteRepository {
    /**
     * Holds the constructor's client as Any. fetchServiceTemplates casts it back to AggregatorApi.
     */
    val api: Any
    /**
     * Stays "en" until a fetch sets it. The ACP key ignores it.
     */
    private var language: String = "en"

    // Which resource this instance loads: 0 aggregator, 1 TCF declarations, 2 translations, 3 ACP
    private val selfTag: Int

    /**
     * Tag 1, TCF declarations: after fetchDeclarations("de"), cacheKey gives
     * "tcf-declarations-de".
     */
    constructor(
        tcfDeclarationsApi: AddressApi,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : super(logger, etagCacheStorage, networkStrategy) {
        this.api = tcfDeclarationsApi
        selfTag = 1
    }

    /**
     * The trailing marker only separates this overload from the first, whose other parameter types
     * match. It selects tag 3, ACP.
     */
    constructor(
        api: AddressApi,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag,
        marker: Byte
    ) : super(logger, etagCacheStorage, networkStrategy) {
        this.api = api
        selfTag = 3
    }

    /**
     * A Holder api selects tag 2, translations.
     */
    constructor(
        api: Holder,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : super(logger, etagCacheStorage, networkStrategy) {
        this.api = api
        selfTag =  2
    }

    /**
     * An AggregatorApi selects tag 0, which fetchServiceTemplates needs for its cast.
     */
    constructor(
        api: AggregatorApi,
        json: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : super(logger, etagCacheStorage, networkStrategy) {
        this.api = api
        selfTag = 0
    }

    /**
     * Any tag other than 0, 1 or 2 maps to "acp", so ACP data shares one key across languages.
     */
    override fun cacheKey(): String = when(this.selfTag) {
        0 -> "aggregator-" + this.language
        1 -> { "tcf-declarations-" + this.language }
        2 -> { "translations-" + this.language }
        else -> {
            "acp"
        }
    }

    suspend fun fetchDeclarations(language: String): Declarations {
        this.language = language
        // A non-String result from the base throws ClassCastException here.
        val json = fetchBody(ignoreCache = false, declarationsBlock(this, language)) as String
        return JsonUtils.json.decodeFromString<Declarations>(json)
    }

    suspend fun fetchServiceTemplates(language: String, tenants: List<String>, ignoreCache: Boolean): Any {
        this.language = language
        // Headers are built on each call. The cast throws unless the aggregator constructor was
        // used.
        val json = fetchBody(ignoreCache) {
            val headers = this.buildHeaders()
            (this.api as AggregatorApi).getServiceTemplates(language, tenants, headers)
        } as String
        // Only field a of the decoded templates is returned, typed Any.
        return JsonUtils.json.decodeFromString<NewServiceTemplates>(json).a
    }

    suspend fun fetchLegalBasisLocalization(language: String, ignorePlatformLanguage: Boolean) : LegalBasisLocalization {
        this.language = language
        // ignorePlatformLanguage goes where the other fetches pass ignoreCache.
        val json = fetchBody(ignorePlatformLanguage, LoadTranslationsAction(this, language)) as String
        return JsonUtils.json.decodeFromString<LegalBasisLocalization>(json)
    }

    suspend fun fetchAdTechProviders(vendorsIds: List<Int>, nonStacks: List<Int>) : List<AdTechProvider> {
        // fetchResponse returns the whole ResponseHandle, so its body is decoded here.
        val json = fetchResponse(ignoreCache = false, adTechBlock(this)) as ResponseHandle
        val map = JsonUtils.json.decodeFromString<AdditionalConsentModeListResponse>(json.body).a
        // Keeps entries whose key parses as an id in vendorsIds: key "12" with vendorsIds [12]
        // stays, while "x" or "13" is dropped.
        return map.mapNotNull { (key, value) ->
            val providerId = key.toIntOrNull()
            if (providerId != null && vendorsIds.contains(providerId)) {
                // Elements 0 and 1 of value become the first and third arguments. The flag is true
                // when nonStacks holds the id.
                AdTechProvider(
                    (value as List<*>)[0] as String,
                    providerId,
                    value[1] as String,
                    nonStacks.contains(providerId)
                )
            } else {
                null
            }
        }
    }
}
