/*
 * Builds the disclosure result for one cookie-information URL. It picks a vendor map, fetches the
 * URL and decodes the JSON body as a ConsentDisclosureObject. It then passes that, the current
 * settings and the vendors to AttentiveConfigBuilder.
 */
package app.consent3

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import app.attentive.AttentiveConfigBuilder
import app.cookies.CookieInformationRepository
import app.dispatch3.TaskScope
import app.json2.JsonUtils
import app.remote.RemoteClient
import app.remote.ResponseHandle
import app.serialization.SerializerLookup
import kotlinx.serialization.KSerializer

class DisclosureFetchJob(
    private val repository: CookieDisclosureRepository,
    private val url: String,
) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        // Throws NullPointerException when the vendor list is missing, even when declarations
        // would supply the vendors instead.
        val vendorList = repository.tcfService.vendorList!!
        val declarations = repository.tcfService.declarations
        // Declarations win over the vendor list whenever they are present, even with no vendors.
        val gvlVendors: Map<*, *>? = if (declarations != null) declarations.a_4 else vendorList.f
        val inner = repository.cookieInformationRepository.delegate as CookieInformationRepository
        val response: ResponseHandle = (inner.delegate as RemoteClient).get(url)
        val json = response.body
        val jsonUtils = JsonUtils.json
        val serializer = SerializerLookup.serializerFor(jsonUtils.serializersModule, ConsentDisclosureObject::class) as KSerializer<*>
        // Malformed JSON, or JSON that does not fit the serializer, throws here and ends the job.
        val cookies = jsonUtils.decodeFromString(serializer, json) as ConsentDisclosureObject

        // Settings are read only after the network call returns, so they must be present by then
        // or this throws.
        val settings = repository.getSettings()!!
        // A null map from either source becomes an empty map, so the builder always gets a map.
        val vendors = gvlVendors ?: emptyMap<Any, Any>()
        return AttentiveConfigBuilder(cookies, settings, vendors).build()
    }
}
