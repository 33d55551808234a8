/*
 * Builds the Compose sections of a product list screen: an editorial header, featured image or
 * video, a related-category carousel, a search results header, and a sort and filter bar. Each
 * function reads its styling from composition locals or the shared style lookup, draws from the
 * passed `ViewState` or content object, and keeps no state of its own. User actions leave only
 * through the lambdas the caller supplies. `FilterSortBar` draws its two buttons through
 * `ThemedButton`, so both share the same border, background and label handling.
 */
package app.productlist2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.dorravex.model.api.FeaturedContent
import com.dorravex.model.api.product.MediaType
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.shop.ShopTheme
import app.productcard.ProductListFragmentOptions
import app.productcard.CategoryRef
import app.productlist.EditorialPLPContent
import app.productlist.SearchPLPContent as SearchPlpContent
import app.productlist.ViewState
import app.ui.theme.ApiClient
import locals.LocalIconProvider as ApiClientLocal
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.currentComposer
import locals.LocalVennConfig as AppConfigLocal
import locals.LocalThemeConfig as ThemeLocal
import app.image2.ThemedImage as RemoteImage
import androidx.compose.foundation.Image as PainterImage
import modifiers.noRippleClickable as appClickable
import util.applyBorder as backgroundWithBorder
import util.applyBackground as backgroundWithShape
import spacing.padding as themedPadding
import app.ui.compose.applyBorder as themedBorder
import app.support2.ColorUtils2
import app.ui.label.ThemedLabel as LabelText
import app.carousel.CarouselRow
import app.carousel.relatedCategoryButtons
import app.account.AccountStateHolder

/**
 * Shows a full-width banner image with an optional back icon, then the collection name beside a
 * "Collection" subtitle and product count, then the body text.
 */
@Composable
internal fun EditorialHeader(content: EditorialPLPContent, onBackClicked: () -> Unit) {
    val theme = ThemeLocal.current
    // Null when the product list theme has no editorial header. Every label below then gets a null
    // theme, except the body, which has its own default.
    val productListEditorialHeader = theme.productListTheme?.editorialHeader
    Column {
        Box {
            // The banner fills the width and 35% of the height the parent offers, and is scaled to
            // fit inside that box.
            RemoteImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.35f),
                url = content.imageUrl,
                contentScale = ContentScale.Fit,
            )
            val api = ApiClientLocal.current
            // The back icon, and with it the back tap target, only exists when the icon provider
            // returns a resource id. A null id draws no icon at all.
            api.getPlaceholderResId()?.let { painterResource(it) }?.let { icon ->
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(30.dp)
                        .size(16.dp)
                        .appClickable { onBackClicked() },
                    tint = Color(app.support2.ColorUtils2.parseColorOrDefault(-0x1000000, "#FFFFFF"))
                )
            }
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // A null name shows as an empty label. The name takes 70% of the row width.
            LabelText(
                text = "${content.name ?: ""}",
                theme = productListEditorialHeader?.name,
                modifier = Modifier.fillMaxWidth(0.7f),
            )
            // Fills the remaining 30% of the row and right-aligns the subtitle and the count.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                LabelText(
                    text = "Collection",
                    theme = productListEditorialHeader?.subtitle,
                    modifier = Modifier,
                )
                // The count is inserted as is, with no singular form. For example, 1 gives "1
                // Products" and 12 gives "12 Products".
                LabelText(
                    text = "${content.productCount} Products",
                    theme = productListEditorialHeader?.count,
                    modifier = Modifier,
                )
            }
        }
        // With no body theme, the text falls back to regular 14-size black text with 30 padding on
        // every side.
        LabelText(
            text = "${content.body ?: ""}",
            theme = productListEditorialHeader?.body
                ?: LabelTheme(
                    textStyle = TextStyle(
                        "regular",
                        14,
                        "#000000",
                        false,
                    ), padding = Padding(30, 30, 30, 30)
                ),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Draws the featured image or video at a height tied to the screen width. A tap on the image
 * passes the content to `buttonLinker`.
 */
@Composable
internal fun FeaturedMedia(
    state: ViewState,
    buttonLinker: (FeaturedContent) -> Unit,
    media3Cache: AccountStateHolder,
) {
    // With no featured content the function returns before composing anything.
    val featuredContent = state.featuredContent ?: return
    when (featuredContent.type) {
        MediaType.IMAGE -> {
            // Height is the multiplier times the screen width in dp. For example, 0.5 on a
            // 400dp-wide screen gives 200dp, so the box keeps its shape across screen sizes.
            RemoteImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(featuredContent.getHeightMultiplier() * LocalConfiguration.current.screenWidthDp.dp)
                    .appClickable { buttonLinker(featuredContent) },
                url = featuredContent.url,
                contentScale = ContentScale.Fit,
            )
        }

        // A video with an empty URL composes nothing. Media types other than image and video also
        // draw nothing.
        MediaType.VIDEO ->
            if (featuredContent.url.isNotEmpty()) ColorUtils2.VideoPlayer(
                Modifier
                    .fillMaxWidth()
                    .height(featuredContent.getHeightMultiplier() * LocalConfiguration.current.screenWidthDp.dp),
                featuredContent.url,
                true,
                true,
                false,
                media3Cache,
                true,
                null,
                null,
                { _: Any? -> },
                null,
                currentComposer, 0, 0, 0,
            )

        else -> {}
    }
}

/**
 * Draws a padded horizontal row of related-category buttons. Tapping one passes its value to
 * `goToProductList`.
 */
@Composable
internal fun RelatedCarousel(
    state: ViewState,
    goToProductList: (String) -> Unit,
) {
    // With an empty related-category list, nothing is composed.
    if (state.relatedCategories.isNotEmpty()) {
        // A dedicated related-category label style, when set, is mapped into a carousel style.
        // Otherwise the header carousel style is used. Both are null when the product list theme
        // is missing.
        val relatedCategoryCustomStyle = if (ThemeLocal.current.productListTheme?.relatedCategoryLabelStyle != null) {
            ThemeLocal.current.productListTheme?.mapCategoryLabelToButtonCarousel(ThemeLocal.current.productListTheme?.relatedCategoryLabelStyle)
        } else {
            ThemeLocal.current.productListTheme?.headerCarousel
        }
        CarouselRow(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp),
        ) {
            relatedCategoryButtons(state.relatedCategories, relatedCategoryCustomStyle, goToProductList)
        }
    }
}

/**
 * Shows the result count and the current query in a styled search bar. The whole column is one tap
 * target that calls `onSearchContentClicked`.
 */
@Composable
internal fun SearchResultsHeader(
    content: SearchPlpContent,
    onSearchContentClicked: () -> Unit,
) {
    // Unlike the other sections, the theme comes from the shop style lookup on the app config
    // rather than from `ThemeLocal`.
    val config = AppConfigLocal.current
    val theme = VennStyles.getTheme(
        config.getThemeConfig().shopTheme,
        config.getInfoConfig(),
        ScreenConfigurations.Shop,
    ).theme as ShopTheme?
    val headerTheme = theme?.navigationBarTheme

    Column(Modifier.appClickable(onClick = onSearchContentClicked)) {
        // An empty count string is shown as "0 Results for".
        LabelText(
            text = content.searchCount.ifEmpty { "0" } + " Results for",
            theme = headerTheme?.searchBarTheme?.header
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An empty search bar border falls back to the enabled label's border
            val searchBarBorderStyle =
                if (headerTheme?.searchBarTheme?.border != BorderStyle.empty) {
                    // When the header or search bar theme is null, null is not equal to
                    // `BorderStyle.empty`, so this branch runs and yields null. The bar is then
                    // drawn with a rectangle and no border.
                    headerTheme?.searchBarTheme?.border
                } else {
                    headerTheme?.searchBarTheme?.enabled?.let { config -> config.borderStyle }
                }
            // Corner radius comes from the chosen border style in dp. Right padding is forced to
            // 30 whatever the theme sets.
            Row(
                modifier = Modifier
                    .backgroundWithShape(
                        headerTheme?.searchBarTheme?.enabled?.backgroundColor,
                        searchBarBorderStyle?.let { RoundedCornerShape(it.cornerRadius.dp) }
                            ?: RectangleShape)
                    .themedPadding(
                        headerTheme?.searchBarTheme?.padding?.copy(right = 30)
                    )
                    .themedBorder(searchBarBorderStyle),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 lets the query take all remaining width in the bar.
                LabelText(
                    modifier = Modifier.weight(1f),
                    text = content.searchQuery,
                    theme = headerTheme?.searchBarTheme?.enabled?.textStyle?.let {
                        // The `!!` chain below only runs inside this `let`, which already needs
                        // `enabled` and its `textStyle` to be non-null.
                        LabelTheme(
                            textStyle = it,
                            padding = headerTheme!!.searchBarTheme!!.enabled!!.padding,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Draws a full-width, centred, clickable row with the theme's background and border, an optional
 * 32dp icon, and the title.
 */
@Composable
internal fun ThemedButton(
    modifier: Modifier,
    theme: LabelTheme?,
    buttonTitle: String,
    icon: Painter?,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .backgroundWithBorder(theme?.backgroundColor, theme?.borderStyle)
            .appClickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            PainterImage(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
        // Strips the border, background and icon from the label theme so that only the surrounding
        // row draws them and they do not appear twice.
        LabelText(
            modifier = Modifier,
            text = buttonTitle,
            theme = theme?.copy(
                borderStyle = BorderStyle.empty,
                backgroundColor = "#00FFFFFF",
                icon = null,
            )
        )
    }
}

/**
 * Draws sort and filter buttons side by side with equal widths, both tied to the current category
 * id.
 */
@Composable
internal fun FilterSortBar(
    state: ViewState,
    fragmentOptions: ProductListFragmentOptions,
    resourceProvider: ApiClient,
    goToFilter: (String, Int) -> Unit,
    goToSort: (String, Int) -> Unit,
) {
    // Only category lists get the bar. With any other purpose, or a null id, nothing is drawn.
    val catId = (fragmentOptions.purpose as? CategoryRef)?.categoryId ?: return
    // The bar is also skipped when sorting and filtering are disabled or when the theme defines no
    // buttons.
    if (fragmentOptions.allowSortFilter) {
        ThemeLocal.current.productListTheme?.buttons?.let { buttonThemes ->
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping sends the category id and 0 to the sort callback. A missing title
                // becomes an empty label.
                ThemedButton(
                    theme = buttonThemes.sort,
                    buttonTitle = buttonThemes.sort?.text ?: "",
                    icon = resourceProvider.getSortOrFilterIcon(buttonThemes.sort?.icon),
                    modifier = Modifier.weight(1f),
                    onClick = { goToSort(catId, 0) },
                )

                ThemedButton(
                    theme = buttonThemes.filter,
                    buttonTitle = buttonThemes.filter?.text?.let {
                        // A non-zero filter count is appended in brackets. For example, "Filter"
                        // with 3 active filters gives "Filter(3)", and 0 leaves "Filter". The
                        // fallbacks after the `let` only apply when the text is null, giving "".
                        it + if (state.filterCount == 0) ""
                        else "(${state.filterCount})"
                    } ?: buttonThemes.filter?.text ?: "",
                    icon = resourceProvider.getSortOrFilterIcon(buttonThemes.filter?.icon),
                    modifier = Modifier.weight(1f),
                    onClick = { goToFilter(catId, 0) },
                )
            }
        }
    }
}
