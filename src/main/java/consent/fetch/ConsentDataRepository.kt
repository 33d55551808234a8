/*
 * Fetches languages, rule sets or the TCF vendor list through one of three API clients and decodes
 * each JSON body with the shared JsonUtils parser. Each public constructor sets endpointKind to
 * match its client, and that kind picks the cache key used by the CachedRemoteRepository base,
 * whose fetchResponse and fetchBody run the requests. fetchLanguages casts api to AnchorLink, so
 * it works only on an instance built with the language constructor.
 */
package consent.fetch

import vendorlistapi.ApiClient
import app.etags.EtagStore
import app.log.LogCallback
import usercentrics.location.LocationAwareResponse
import repository.CachedRemoteRepository
import app.remote.ResponseHandle
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import remote.fetch.FetchRemoteCoroutine
import languageapi.AnchorLink
import vendorlistfetch.VendorListFetch
import consent2.ConsentFlag
import app.json2.JsonParser
import app.json2.JsonUtils
import rulesetapi.RuleSetApi
import com.usercentrics.sdk.v2.language.data.LanguageData
import com.usercentrics.sdk.v2.ruleset.data.RuleSet
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlinx.serialization.decodeFromString

class ConsentDataRepository private constructor(
    val endpointKind: Int,
    val api: Any,
    logger: LogCallback,
    etagCacheStorage: EtagStore,
    networkStrategy: ConsentFlag
) : CachedRemoteRepository(logger, etagCacheStorage, networkStrategy) {

    /**
     * Maps the kind to a cache key: 0 gives languages, 1 gives ruleSet, and any other value,
     * including the 2 set by the vendor-list constructor, gives tcf-vendorlist.
     */
    override fun cacheKey(): String =
        when (endpointKind) {
            0 -> "languages"
            1 -> "ruleSet"
            else -> "tcf-vendorlist"
        }

    suspend fun fetchLanguages(settingsId: String, language: String, isControllerId: Boolean): LocationAwareResponse {
        val response = fetchResponse(isControllerId) {
            (api as AnchorLink).fetch(settingsId, language, buildHeaders())
        } as ResponseHandle

        val body = response.body
        val languageMap = JsonUtils.json.decodeFromString<LanguageData>(body).a
        val location = response.location()
        // The etag counts as changed when the call is for a controller id or the server answered
        // 200, so a non-200 reply to a non-controller call gives false.
        return LocationAwareResponse(
            data = languageMap,
            location = location,
            languageEtagChanged = isControllerId || response.statusCode == 200
        )
    }

    suspend fun fetchRuleSet(id: String, isControllerId: Boolean): Pair<RuleSet, UsercentricsLocation> {
        val response = fetchResponse(isControllerId, FetchRemoteCoroutine(this, id, null)) as ResponseHandle
        val body = response.body
        return JsonUtils.json.decodeFromString<RuleSet>(body) to response.location()
    }

    suspend fun fetchVendorList(): VendorList {
        // The vendor list always passes false for isControllerId and keeps only the body, so
        // unlike the other fetches it returns no location.
        val body = fetchBody(false, VendorListFetch(this, null)) as String
        return JsonUtils.json.decodeFromString(body)
    }

    constructor(
        tcfVendorListApi: ApiClient,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : this(2, tcfVendorListApi, logger, etagCacheStorage, networkStrategy)

    constructor(
        languageApi: AnchorLink,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : this(0, languageApi, logger, etagCacheStorage, networkStrategy)

    constructor(
        ruleSetApi: RuleSetApi,
        jsonParser: JsonParser,
        logger: LogCallback,
        etagCacheStorage: EtagStore,
        networkStrategy: ConsentFlag
    ) : this(1, ruleSetApi, logger, etagCacheStorage, networkStrategy)
}
