/*
 * Packs several lazy-list content builders and two event handlers into one (Any?) -> Any? class,
 * so a call site can create a lambda from four untyped values and a mode number. invoke switches
 * on the mode and casts its argument and the stored values to the types that branch expects. It
 * then either adds items to a LazyListScope or reacts to an event. The list branches share one
 * pattern: take the stored list's size, build a per-index row lambda over the list and its extra
 * values, wrap it with composableLambdaInstance and composableOf2, and pass both to items. Every
 * shown branch returns Unit.
 */
package app.compose.product

import account.address.LabelThemeLambda
import account.address.AccountAddressFragment
import account.address.addressListAddButton
import account.address.addressListSeparator
import account.address.AddressUiState
import account.address.AddressItemsLambda
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import filters.FilterItemLambda
import com.dorravex.model.api.product.ProductRelation
import androidx.compose.runtime.State
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import filtermodel.FilterGroupItem as FilterGroup
import filters.FilterSheetState
import keys.ListItemKey
import app.search.ui.ShopListItemLambda
import navigation.ScreenDismisser
import org.json.JSONObject
import app.product.selector.ProductViewState
import selectors.ItemKeySelector
import sorting.SortOptionItemContent
import stories.StoriesState
import timber.log.Timber
import webview.CartEventListener
import webview.WebViewIntercept
import app.compose.composableOf1
import app.compose.composableOf2

/**
 * One lambda class shared by several lists and callbacks; [mode] selects which one an instance is.
 */
class ViewLambda : (Any?) -> Any? {
    /**
     * Selects the invoke branch; any value without its own branch falls into the final else, which
     * reads the stored values as stories.
     */
    val mode: Int
    /**
     * The four slots have no fixed type; each mode casts them differently, so a value of the wrong
     * type fails with ClassCastException when invoke runs, not at construction.
     */
    val first: Any?
    val third: Any?
    val second: Any?
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Same as above with the first two values swapped; the flag only tells the constructors apart
    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, mode: Int, swapped: Boolean) {
        this.mode = mode
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * The list goes into first and the row action into second, even though the action is the last
     * value passed before the mode.
     */
    constructor(list: List<*>, third: Any?, fourth: Any?, second: Function1<*, *>, mode: Int) {
        this.mode = mode
        this.first = list
        this.third = third
        this.fourth = fourth
        this.second = second
    }

    /**
     * The argument is the LazyListScope for the list modes, the product for mode 3 and the raw web
     * message for mode 5.
     */
    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = o as LazyListScope
                val brands = first as List<*>
                val size = brands.size
                // The row count is the list size, and a ListIndexLambda built over the same list
                // with tag 0 is the content-type function; no key is passed, so rows are tracked
                // by position.
                val contentType = ListIndexLambda(brands, 0) as (Int) -> Any?
                val primaryAction = second as Function1<*, *>
                val secondaryAction = third as Function1<*, *>
                val itemContent = CarouselItemLambda(brands, primaryAction, secondaryAction as Any?, 0)
                scope.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                // The footer item built from this theme is added after the brands in every case,
                // so an empty brand list still shows it.
                val theme = fourth as FavouriteBrandsTheme?
                scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(1109007418, true, FavouriteBrandsLambda.footerItem(theme))))
                Unit
            }
            1 -> {
                val scope = o as LazyListScope
                val theme = first as AddressListTheme?
                if (theme != null) {
                    val title = theme.title
                    if (title != null) {
                        scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(336882955, true, LabelThemeLambda(title, 0))))
                    }
                }
                if (theme != null) {
                    val subtitle = theme.subtitle
                    if (subtitle != null) {
                        scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(56595764, true, LabelThemeLambda(subtitle, 1))))
                    }
                }
                scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(1857112207, true, addressListSeparator(theme))))
                val state = second as MutableState<AddressUiState>
                // With no customer or a null address list, no address rows are added, leaving only
                // the header rows, the separator and the add button.
                val customer = state.value.customer
                val actions = third as AccountAddressFragment
                if (customer != null) {
                    val addresses = customer.addresses
                    if (addresses != null) {
                        val size = addresses.size
                        val editState = fourth as MutableState<*>
                        // Every address row gets the same theme, fragment, address state and edit
                        // state; no key or content type is given.
                        val rows = AddressItemsLambda(theme, addresses, actions, state, editState)
                        scope.items(size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1077406317, true, rows)))
                    }
                }
                scope.item(content = composableOf1<LazyItemScope>(composableLambdaInstance(708026296, true, addressListAddButton(theme, actions))))
                Unit
            }
            2 -> {
                val scope = o as LazyListScope
                val groups = first as List<FilterGroup>
                // Only groups whose id is venn_sort_order count, and their filters are joined into
                // one flat list: two such groups with 3 and 2 filters give 5 rows, and none gives
                // no rows.
                val sortValues = groups
                    .filter { it.id == "venn_sort_order" }
                    .map { it.filters }
                    .flatten()
                val size = sortValues.size
                val contentType = ListIndexLambda(sortValues, 6) as (Int) -> Any?
                val style = second as BottomSheetStyle
                val sheetState = third as FilterSheetState
                val onSelect = fourth as Function2<*, *, *>
                // Each row gets the flattened values plus the full group list, the sheet style,
                // the sheet state and the two-argument selection callback.
                val itemContent = SortOptionItemContent(sortValues, style, groups, sheetState, onSelect, 1)
                scope.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                Unit
            }
            3 -> {
                val product = o as ProductState
                // Every press first cancels any running vibration, then starts a one-second
                // one-shot at the default amplitude, whether or not a variation is selected.
                val effect = VibrationEffect.createOneShot(1000L, -1)
                val vibrator = first as Vibrator
                vibrator.cancel()
                vibrator.vibrate(effect)
                val variation = (second as MutableState<ProductViewState>).value.selectedVariation
                // Without a selected variation nothing is subscribed, so the press only vibrates.
                if (variation != null) {
                    val notificationViewModel = (third as app.product.selector.ProductFragment).viewModel
                    val context = fourth as Context
                    // The view model calls back on its IO thread; the confirmation toast (the
                    // restock sheet's "subscribed" message) is shown on the main thread.
                    notificationViewModel.subscribeRestockNotification(
                        product.id,
                        variation.id,
                    ) {
                        android.os.Handler(android.os.Looper.getMainLooper()).post {
                            android.widget.Toast.makeText(context, 2131953449, android.widget.Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Unit
            }
            4 -> {
                val scope = o as LazyListScope
                val variations = first as List<*>
                val size = variations.size
                // Tag 12 is used for the content type; the selection callback, the selected
                // variation (which may be null) and the tray theme go to every row.
                val contentType = ListIndexLambda(variations, 12) as (Int) -> Any?
                val selected = third as ProductVariationState?
                val theme = fourth as VariationSelectorTrayTheme?
                val onSelect = second as Function1<*, *>
                val itemContent = ShopListItemLambda(variations as List<Any?>, onSelect, selected, theme, 1)
                scope.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                Unit
            }
            5 -> {
                val dismisser = second as ScreenDismisser
                val cartListener = third as CartEventListener
                val message = o as String
                val handled = fourth as MutableState<Boolean>
                // Once a message has been handled the flag stays true, and every later message is
                // skipped without parsing.
                val alreadyHandled = handled.value
                val intercept = first as WebViewIntercept
                if (!alreadyHandled) {
                    try {
                        // A body that is not valid JSON throws here and is only logged, leaving
                        // the flag false.
                        val json = JSONObject(message)
                        // Add-to-cart is checked first; a message without a "url" key goes on
                        // to the dismiss check.
                        if (json.optString("url") == "/cart/add.js") {
                            val data = json.getString("data")
                            intercept.addToCart(data, cartListener)
                            handled.value = true
                        } else if (json.getString("message") == "dismissModal") {
                            dismisser.dismiss()
                            handled.value = true
                        }
                    } catch (e: Exception) {
                        Timber.d("WebViewIntercept Error processing message: " + e.message)
                    }
                }
                Unit
            }
            6 -> {
                val scope = o as LazyListScope
                val rewards = first as List<*>
                val size = rewards.size
                // Rewards use tag 13, and every row gets the four-argument action, the label text
                // and the carousel settings.
                val contentType = ListIndexLambda(rewards, 13) as (Int) -> Any?
                val carousel = fourth as VLoyaltyRewardsCarousel
                val actions = second as Function4<*, *, *, *, *>
                val label = third as String
                val itemContent = ShopListItemLambda(rewards as List<Any?>, actions, label, carousel, 2)
                scope.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                Unit
            }
            7 -> {
                val scope = o as LazyListScope
                val products = first as List<*>
                val size = products.size
                val relations = fourth as VProductRelations
                val onClick = second as Function1<*, *>
                val product = third as ProductState
                val itemContent = FilterItemLambda(products as List<ProductRelation>, product, relations, onClick as (ProductRelation) -> Unit)
                // This branch sets no content type or key; FilterItemLambda is called directly for
                // each index with the relation list, the current product, the relations settings
                // and the click callback.
                scope.items(size) { i -> itemContent(this, i) }
                Unit
            }
            8 -> {
                val scope = o as LazyListScope
                val products = first as List<*>
                val size = products.size
                val contentType = ListIndexLambda(products, 14) as (Int) -> Any?
                val carousel = fourth as VRelatedProductsCarousel
                val onClick = second as Function1<*, *>
                val label = third as String
                // This works like the rewards carousel but uses tag 14, and the row lambda takes
                // the label before the carousel and the click callback last.
                val itemContent = ShopListItemLambda(products as List<Any?>, label, carousel, onClick, 3)
                scope.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                Unit
            }
            // Modes 9 to 13 pass the values straight to Intercom composables and return what they
            // return, not Unit.
            // Blog category tags: one item per tag, no key or content type.
            14 -> {
                val scope = o as LazyListScope
                val tags = first as List<*>
                val size = tags.size
                val style = third as BottomSheetStyle
                val categoryTags = fourth as BlogCategoryTags
                val onSelect = second as Function1<*, *>
                // FilterItemLambda variant 3 receives the sheet style, the tag list, the category
                // tags and the selection callback.
                val itemContent = FilterItemLambda(style, tags, categoryTags, onSelect, 3)
                scope.items(size) { i -> itemContent(this, i) }
                Unit
            }
            15 -> {
                val scope = o as LazyListScope
                val list = first as ArrayList<*>
                val modifier = fourth as Modifier
                // Unlike the other list modes, the row count does not come from the list, so row
                // indices run far past its size.
                val state = second as State<Int>
                val indexState = third as MutableState<*>
                val itemContent = FilterItemLambda(list, state, indexState, modifier, 4)
                // Endless list; items are picked by index from the list
                scope.items(Int.MAX_VALUE) { i -> itemContent(this, i) }
                Unit
            }
            else -> {
                // In this branch the stored values are read as a stories state, a pager state, a
                // story theme and a coroutine scope.
                val scope = o as LazyListScope
                val storiesState = first as StoriesState
                val keySelector = ItemKeySelector(0.toByte(), 13)
                val stories = storiesState.stories
                val size = stories.size
                // Only this branch supplies item keys, built by ListItemKey from the stories and
                // an ItemKeySelector, so rows keep their identity when stories move within the
                // list.
                val key = ListItemKey(1, keySelector, stories)
                val contentType = ListIndexLambda(stories, 17) as (Int) -> Any?
                val shape = second as PagerState
                val theme = third as StoryTheme
                val coroutineScope = fourth as CoroutineScope
                val itemContent = ShopListItemLambda(stories as List<Any?>, shape, theme, coroutineScope, 4)
                scope.items(size, key, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1091073711, true, itemContent)))
                Unit
            }
        }
    }
}
