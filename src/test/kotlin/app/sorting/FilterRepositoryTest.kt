/*
 * Publishes filter groups for a key and reads them back from FilterRepository's flow for the same
 * key. A published list with no sort group gets the default sort group placed first, and groups
 * with no options are dropped. The config and the api are proxies that return null from every
 * call, so publishing and reading must not depend on anything they return.
 */
package app.sorting

import com.dorravex.model.api.filter.FilterValueId
import config.VennConfig
import filtermodel.BrandItemRef
import filtermodel.FilterGroupItem
import filtermodel.FilterOption
import filtermodel.FilterType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter groups a product list shows: the default sort group first, empty groups left out. */
class FilterRepositoryTest {
    /**
     * Both proxies return null from every method, including any primitive getter, which would
     * throw on unboxing.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VennConfig::class.java)) { _, _, _ -> null } as VennConfig
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FilterApi::class.java)) { _, _, _ -> null } as FilterApi
    /**
     * The same config and api proxies are shared by the CustomTagRepository and the
     * FilterRepository.
     */
    private val repository = FilterRepository(config, CustomTagRepository(config, api), api, FilterMapper())

    /**
     * Each group uses its id as its name and is MULTI; each value becomes an unselected option
     * with an Other id.
     */
    private fun group(id: String, vararg values: String) = FilterGroupItem(
        id, id, FilterType.MULTI, values.map { FilterOption(it, FilterValueId.Other(it), false) },
    )

    @Test
    fun groupsWithoutASortGroupGetTheDefaultOneFirstAndLoseTheirEmptyGroups() {
        // Colour has two values, and Size has none and should be dropped.
        repository.publishFilterGroups("summer", BrandItemRef(listOf(group("Colour", "red", "blue"), group("Size"))))

        val published = repository.getFilterFlow("summer").value.groups
        // SortBy is put in front of Colour, and the empty Size group is gone.
        assertEquals(listOf("SortBy", "Colour"), published.map { it.id })
        // The group put in front equals the first group of BrandItemRef.EMPTY.
        assertEquals(BrandItemRef.EMPTY.groups.first(), published.first())
    }
}
