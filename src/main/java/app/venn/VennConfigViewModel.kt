package app.venn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.async.FavouriteBrandsRepository
import app.di.ConfigManager
import app.result.LoadResult
import com.dorravex.model.api.Category
import com.dorravex.model.api.brands.CategoryMenu
import com.dorravex.model.api.brands.CategoryMenuItem
import com.dorravex.model.shared.ImageConfig
import config.VennConfig

class VennConfigViewModel(
    private val vennConfig: VennConfig,
    private val brandsRepository: FavouriteBrandsRepository,
) : ViewModel() {

    private val stateFlow: MutableStateFlow<List<VennMenuItem>> = MutableStateFlow(emptyList())

    /**
     * Compare-and-set loop: if the flow value changes between the read and the write, the menu
     * list is built again and the write retried.
     */
    init {
        while(true) {
            val value = stateFlow.value
            val confManager: ConfigManager = (vennConfig as ConfigManager)
            val menuNames = confManager.getInfoConfig().shopMenu
            // An empty `shopMenu` gives an empty list without building any item.
            val menuItems = if (menuNames.isNotEmpty()) {
                menuNames.map(::VennMenuItem)
            } else {
                emptyList()
            }
            if (stateFlow.compareAndSet(value, menuItems)) {
                break
            }
        }
    }

    private val menuCategories = MutableStateFlow<List<Category>>(emptyList())

    /**
     * The shop's categories: the top entries of the menus (`shopify/menu`) that the menu items
     * name, in the config's order, each with its children; empty until they are loaded.
     */
    val categories: StateFlow<List<Category>> = menuCategories

    init {
        viewModelScope.launch {
            menuCategories.value = stateFlow.value.flatMap { item ->
                val entries = (brandsRepository.loadCategoryMenu(item.name).first() as LoadResult<CategoryMenu>).body()?.parents.orEmpty()
                entries.filter { it.parentId.isEmpty() }.map { categoryOf(it, entries) }
            }
        }
    }

    /** A menu entry as the shop's category, with the entries whose parent it is as its children. */
    private fun categoryOf(entry: CategoryMenuItem, entries: List<CategoryMenuItem>): Category = Category(
        id = entry.id,
        name = entry.title,
        handle = entry.handle,
        image = entry.image.takeIf { it.isNotEmpty() }?.let { ImageConfig(url = it) },
        children = entries.filter { it.parentId == entry.id }.map { categoryOf(it, entries) },
    )
}
