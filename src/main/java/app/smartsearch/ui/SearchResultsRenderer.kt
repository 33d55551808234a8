package app.smartsearch.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.di.ConfigManager
import app.navigation.VennNavigator
import app.productcard.ProductStateMapper
import app.search.ViewState
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.SmartSearchTheme

/** Content of the smart search list: one item holding the suggestion, collection and carousel sections. */
internal fun renderSearchResults(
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
): LazyListScope.() -> Unit = {
    item(
        content = smartSearchOptionsItem(
            pageState,
            searchState,
            productStateMapper,
            theme,
            onSuggestionClick,
            configManager,
            navigator,
            onCarouselClick,
            onDetailClick,
            onCollectionClick,
            onSearchSubmit,
            onFilterClick,
            onProductClick
        )
    )
}
