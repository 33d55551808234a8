/*
 * Stores favourite brands as a JSON list in shared preferences and exposes them through a state
 * flow, which is filled once from storage at construction; saving writes storage only.
 */
package app.async

import android.content.SharedPreferences
import androidx.core.content.edit
import config.Resettable
import com.dorravex.model.api.brands.BrandItem
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FavouriteBrandsRepository(
    private val brandsApi: BrandsApi,
    private val sharedPreferences: SharedPreferences
) : Resettable {

    val favourites =
        MutableStateFlow<List<BrandItem>>(loadFavourites())

    // The fetched result is handed on as a one-value flow.
    suspend fun loadCategoryMenu(handle: String) =
        flowOf(brandsApi.fetchMenu(handle))

    fun loadFavourites(): List<BrandItem> {
        // A missing key gives "[]", which decodes to an empty list; malformed stored JSON makes
        // decoding throw.
        return Json.decodeFromString(ListSerializer(BrandItem.serializer()),
            sharedPreferences.getString("favourite_brands", "[]") ?: "[]")
    }


    fun saveFavourites(list: ArrayList<BrandItem>) {
        val json = Json.encodeToString(ListSerializer(BrandItem.serializer()), list)
         // The edit block applies the write asynchronously by default.
         sharedPreferences.edit { putString("favourite_brands", json) }

    }

    /**
     * Clears only the in-memory list; the stored JSON stays.
     */
    override fun reset() {
        favourites.value = emptyList()
    }
}
