package brandslist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.basket.BrandsViewState
import app.brands.BrandsListContent
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.theme.brands.BrandsTheme
import locals.LocalThemeConfig
import locals.LocalVennConfig

/** The brands screen's content below its top bar. */
object BrandsContent {

    /**
     * The brands list inside [paddingValues], laid out by [BrandsListContent]: the favourites row
     * (the state's favourites), the featured brands row and [brands] in sections by their first
     * letter. A tap on a brand opens its products ([onOpenBrand] with the brand's id); a brand's
     * favourite icon calls [onBookmark].
     */
    @Composable
    fun brandsContent(
        brandsTheme: BrandsTheme?,
        paddingValues: PaddingValues,
        state: BrandsViewState,
        brands: List<BrandItem>,
        onBookmark: (BrandItem) -> Unit,
        onOpenBrand: ((String) -> Unit)?,
    ) {
        val sections = LinkedHashMap(brands.groupBy { it.name.firstOrNull()?.uppercaseChar() ?: '#' })
        val content = BrandsListContent(
            state = state,
            brands = state.featuredBrands,
            sections = sections,
            theme = brandsTheme,
            onBrandClick = { onOpenBrand?.invoke(it.id) },
            // The list's rows hand the brand itself to this callback (BrandListItemContent).
            onSectionClick = onBookmark as (String) -> Unit,
            config = LocalThemeConfig.current,
            listener = LocalVennConfig.current,
        )
        LazyColumn(contentPadding = paddingValues) { content(this) }
    }
}
