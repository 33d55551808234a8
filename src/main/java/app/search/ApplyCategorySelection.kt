/*
 * Picks which category the shop page shows once the category list is loaded, and writes that
 * choice into the view model's UI state. A previous search text is tried first. If any parent
 * category's tree holds a category whose id equals the search text, that parent becomes the
 * selection and the page is marked nested. Otherwise a tab index decides, laid out by the screen
 * style and the tabbed-menu setting.
 */
package app.search

import androidx.compose.runtime.State
import app.di.ConfigManager
import com.dorravex.model.api.Category
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

/**
 * Applies the loaded categories, together with the previous search or the selected tab,
 * to the page state.
 */
class ApplyCategorySelection(
    private val fragment: ShopFragment,
    private val categoriesFlow: State<List<Category>>
) {
    /**
     * Reads the fragment's view model and arguments on each call, so it always sees the current
     * category list; it does nothing at all when the list is empty.
     */
    fun run()
    {
        val vm = fragment.getViewModel()
        val categories = categoriesFlow.value
        val shopPrevSearch = fragment.searchText
        val shopTabIndex = fragment.selectedIndex

        if (categories.isNotEmpty()) {
            // A previous search wins over the tab index; the first parent category for which findCategory
            // returns non-null becomes the selection.
            val matchingParentCategory =
                shopPrevSearch?.let { search ->
                    categories.firstOrNull { parentCat -> findCategory(parentCat, search) != null }
                }
            // Only a search match reaches here; with no search text the let yields null and the
            // tab branch is used.
            if (matchingParentCategory != null) {
                // Becomes null when there are no discover image preferences or none has this tab
                // index.
                vm.imagePreferenceContext.altTextOfPreferredImages =
                    (vm.vennConfig as ConfigManager).infoConfig.discoverImagePreferences
                        ?.find { it.index == shopTabIndex }
                        ?.altText
                // Keeps the existing selectedTabIndex when no tab index was passed.
                vm.updateUIState {
                    it.copy(
                        isLoading = false,
                        selectedCategory = matchingParentCategory,
                        categories = categories,
                        selectedTabIndex = shopTabIndex ?: it.selectedTabIndex,
                        nested = true
                    )
                }
            } else if (shopTabIndex != null) {
                // Local copy lets the nullable argument be used as a plain Int below.
                val shopTabIndex = shopTabIndex
                val configManager = (vm.vennConfig as ConfigManager)
                // Vertical layout means the Shop screen uses the Laplace style or discover is
                // split.
                val isVertical = ((vm.vennConfig as ConfigManager).infoConfig
                    .screenConfigurations[ScreenConfigurations.Shop] == VennStyles.Laplace
                        || (vm.vennConfig as ConfigManager).infoConfig.splitDiscover)
                val uiState = vm.uiStateFlow
                // Skips the update when the page is already non-nested on this same tab, so
                // re-runs with the same list do not reset the selection.
                if (uiState.value.nested || uiState.value.selectedTabIndex != shopTabIndex) {
                    vm.imagePreferenceContext.altTextOfPreferredImages =
                        configManager.infoConfig.discoverImagePreferences
                            ?.find { it.index == shopTabIndex }
                            ?.altText
                    // Without a tabbed menu the tab index does not pick the category.
                    if (!configManager.infoConfig.tabbedMenu) {
                        vm.updateUIState {
                            it.copy(
                                isLoading = false,
                                selectedCategory = if (isVertical) {
                                    // first() cannot throw here because the list was checked
                                    // non-empty above.
                                    categories.first()
                                } else {
                                    // A wrapper category whose children are all loaded categories,
                                    // so the whole list shows under one selection.
                                    Category(children = categories)
                                },
                                categories = categories,
                                selectedTabIndex = shopTabIndex,
                                nested = false,
                            )
                        }
                    } else {
                        // With a tabbed menu the tab position is the category position: tab index
                        // 2 selects the third category, so the index must be below
                        // categories.size.
                        vm.updateUIState {
                            it.copy(
                                isLoading = false,
                                selectedCategory = categories[shopTabIndex],
                                categories = categories,
                                selectedTabIndex = shopTabIndex,
                                nested = false,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The category in [category]'s tree (itself first, then its children depth first) whose id is [id]. */
private fun findCategory(category: Category, id: String): Category? =
    if (category.id == id) category else category.children.firstNotNullOfOrNull { findCategory(it, id) }
