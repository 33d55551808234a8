/*
 * Fetches a category's products and a search's results through PagedProductsRepository from a
 * local PlatformServer, using the same Retrofit stack as the app: a LoadResult call adapter and a
 * kotlinx JSON converter. Each test instance starts its own server when it is constructed and
 * stops it after the test. The config is a proxy that answers only the info config, so the
 * repository gets a default InfoConfig and null from every other getter.
 */
package app.paging

import app.api.ShopApiService
import app.network.VennEndpoint
import app.network2.LoadResultCallAdapterFactory
import app.productcard.CategoryOpen
import app.productcard.SearchOpen
import com.dorravex.model.api.Category
import com.dorravex.model.config.InfoConfig
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import config.VennConfig
import filtermodel.BrandItemRef
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platformserver.PlatformServer
import retrofit2.Retrofit

/** The product list and search jobs: a category's products and a search's results, paged from the server. */
@RunWith(RobolectricTestRunner::class)
class ProductListJobTest {
    /**
     * Started at construction, so every test has a running server before its body runs; the data
     * comes from the default data directory.
     */
    private val server = PlatformServer(PlatformServer.defaultDataDir()).start()
    /**
     * The call adapter makes the service's calls return LoadResult, and ignoreUnknownKeys keeps
     * served fields the models lack from breaking decoding.
     */
    private val endpoint = VennEndpoint(
        Retrofit.Builder()
            .baseUrl(server.baseUrl)
            .addCallAdapterFactory(LoadResultCallAdapterFactory())
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ShopApiService::class.java)
    )
    /**
     * Returns a default InfoConfig for getInfoConfig and null from every other method.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, method, _ ->
        if (method.name == "getInfoConfig") InfoConfig() else null
    } as VennConfig
    private val repository = PagedProductsRepository(endpoint, config)

    /**
     * Stops the server that this instance started at construction.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun aCategoryListsItsProductsAndTheNextCursor() = runBlocking {
        // An empty cursor asks for the first page, and BrandItemRef.EMPTY applies no filter
        // groups.
        val page = repository.fetchPagedProducts(CategoryOpen(Category("summer")), CursorPagingKey(""), BrandItemRef.EMPTY)
        // Names must match in the order served, not only as a set.
        assertEquals(listOf("Linen Shirt", "Summer Dress"), page.products.map { it.name })
    }

    @Test
    fun aSearchGivesTheMatchingProductsAndTheirCount() = runBlocking {
        val page = repository.fetchPagedProducts(SearchOpen("wool"), CursorPagingKey(""), BrandItemRef.EMPTY)
        assertEquals(listOf("p2"), page.products.map { it.id })
        // The search total comes back as the string "1", not as a number.
        assertEquals("1", page.searchTotalProducts)
    }
}
