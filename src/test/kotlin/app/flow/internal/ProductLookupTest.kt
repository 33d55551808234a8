/*
 * Tests ProductLookup and ProductPagingRepository against a local PlatformServer reached through a
 * Retrofit ShopApiService, counting server requests to see what the cache saves. A product fetched
 * by id is cached under its id and its handle, so later look-ups by either make no request; an
 * unknown id fails and caches nothing. Fetching by ids keeps the order asked, drops unknown ids
 * and sends one request for the uncached ids only.
 */
package app.flow.internal

import app.api.ShopApiService
import app.network.VennEndpoint
import app.network2.LoadResultCallAdapterFactory
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import platformserver.PlatformServer
import retrofit2.Retrofit

/** The product look-up that product pages and analytics use: the server once, then the cache. */
class ProductLookupTest {
    private val server = PlatformServer(PlatformServer.defaultDataDir()).start()
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addCallAdapterFactory(LoadResultCallAdapterFactory())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(ShopApiService::class.java)
    private val endpoint = VennEndpoint(api)
    private val repository = ProductPagingRepository(endpoint)
    private val lookup = ProductLookup(repository, endpoint)

    @After
    fun stop() = server.stop()

    /**
     * Counts single-product and list requests alike, since both paths share this prefix.
     */
    private fun productRequests() = server.requests.count { it.startsWith("GET /shopify/product") }

    @Test
    fun aProductIsFetchedOnceThenServedFromTheCacheByIdAndHandle() = runBlocking {
        assertEquals("p1", lookup.fetchProductFlow("p1").first().getOrThrow().id)
        assertEquals(1, productRequests())
        assertEquals("p1", lookup.fetchProductFlow("p1").first().getOrThrow().id)
        assertEquals("p1", lookup.fetchProductFlowByHandle("linen-shirt").first().getOrThrow().id)
        assertEquals(1, productRequests())
        // A product the server doesn't know is a failure, and nothing is cached for it.
        assertTrue(lookup.fetchProductFlow("missing").first().isFailure)
        assertEquals(null, lookup.findCachedProduct("missing"))
    }

    @Test
    fun productsByIdsComeInTheOrderAskedAndOnlyTheUncachedOnesAreRequested() = runBlocking {
        lookup.fetchProductFlow("p2").first()
        // Clearing the log leaves only the requests made by the batch call.
        server.requests.clear()
        assertEquals(listOf("p3", "p2", "p1"), repository.getProductsByIds(listOf("p3", "p2", "missing", "p1")).map { it.id })
        // The request lists p3, missing and p1 but not the cached p2; the comma may arrive encoded
        // as %2C, so it is decoded before comparing.
        assertEquals(listOf("GET /shopify/products?ids=p3,missing,p1&limit=20&page=1"), server.requests.map { it.replace("%2C", ",") })
        // reset empties the cache, so p3 is no longer found.
        repository.reset()
        assertEquals(null, lookup.findCachedProduct("p3"))
    }
}
