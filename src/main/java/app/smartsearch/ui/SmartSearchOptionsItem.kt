/*
 * Builds the body of the one lazy-list item on the smart search page, drawing the suggestions,
 * collections and carousel sections in that order. Each section gets the same page and search
 * state plus its own slice of theme?.smartSearchOptions, so a null theme passes null to all three.
 */
package app.smartsearch.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.util.SmartSearchCarousel
import app.util.SmartSearchCollections
import app.util.SmartSearchSuggestions
import app.di.ConfigManager
import app.navigation.VennNavigator
import app.productcard.ProductStateMapper
import app.search.ViewState
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.SmartSearchTheme

/**
 * The onSuggestionClick parameter goes to SmartSearchCollections, while SmartSearchSuggestions
 * gets only the navigator. The other six callbacks all go to the carousel.
 */
internal fun smartSearchOptionsItem(
    pageState: SmartSearchPageState?,
    searchState: ViewState?,
    productStateMapper: ProductStateMapper?,
    theme: SmartSearchTheme?,
    onSuggestionClick: (String) -> Unit,
    configManager: ConfigManager?,
    navigator: VennNavigator?,
    onCarouselClick: (String) -> Unit,
    onDetailClick: (String) -> Unit,
    onCollectionClick: (String) -> Unit,
    onSearchSubmit: (String?, Int) -> Unit,
    onFilterClick: (String) -> Unit,
    onProductClick: (String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    SmartSearchSuggestions(
        pageState,
        searchState,
        navigator,
        theme?.smartSearchOptions?.suggestion
    )
    SmartSearchCollections(
        pageState,
        searchState,
        onSuggestionClick,
        theme?.smartSearchOptions?.collection
    )
    SmartSearchCarousel(
        pageState,
        searchState,
        configManager,
        navigator,
        productStateMapper,
        theme?.smartSearchOptions?.carousel,
        onCarouselClick,
        onDetailClick,
        onCollectionClick,
        onSearchSubmit,
        onFilterClick,
        onProductClick
    )
}
