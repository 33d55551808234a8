/*
 * Runs one of many small UI and data callbacks in a single function object, picking the branch by
 * the integer kind and reading its three captured values under that kind's types. Some branches
 * fill a LazyListScope or LazyGridScope with rows or cells built from captured lists, themes and
 * callbacks. Some return a copied PageData with new wishlist entries. Others handle product
 * actions (restock subscription, add to basket, navigation), image loading states, link clicks,
 * badge lists, login results and quantity changes. The constructor takes Any? for every capture,
 * so a capture of the wrong type fails only when invoke casts it. Most branches return Unit, while
 * kinds 0, 2, 4, 18 and 19 return a value the caller uses.
 */
package app.booking.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.data.loaders.PageViewModel
import app.productpage.ComposeViewToastAction
import app.productpage.PdpState
import app.productpage.ProductFragment
import app.productpage.ProductListLambda
import app.bundle.ui.BundleViewState
import app.bundle.ui.ComposeItemLambda
import app.bundle.ui.ChooseProductBundleFragment
import com.dorravex.model.api.order.Order as OrderDetails
import app.orders.compose.OrderLineItemRow
import app.compose.product.ListIndexLambda
import app.compose.product.CarouselItemLambda
import app.search.ui.ShopListItemLambda
import app.discover.ListCellFiller
import app.filter.FilterGroupValueState
import app.plp.PlpCategoryItem
import app.filter.FilterGroupState
import app.categorypage.CategoryFragment
import restock.detail.RestockFragment
import restock.detail.ToastDismissAction
import app.homepage.runPayloadLink
import androidx.compose.foundation.pager.PagerState
import app.synerix.ImageInfo
import app.synerix.TextInfo
import app.login3.LoginViewModel
import app.login3.LoginRegisterState
import app.login3.LoginResultEmitter
import app.login3.LoginErrorEmitter2
import app.login3.CustomerLoginRequest
import app.login3.updateLoginState
import checkout.core.ApiResult
import checkout.core.FailureResult
import checkout.core.Mutation
import checkout.core.QuerySuccess
import checkout.core.ResponseObject
import app.navigation.VennNavigator
import app.smartsearch.ui.ComposableConstants
import app.search.ViewState as SearchState
import app.basket.ui.ProductCardView
import login.AddSuccessResult
import app.basketevents.SelectSellingPlan
import filters.FilterItemLambda
import app.theme.mapping.Router
import coil.compose.AsyncImagePainter
import com.dorravex.model.api.product.BadgeOverride
import com.dorravex.model.config.BundleTheme
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.ProductWishlistItem
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.brands.FeaturedBrandsTheme
import com.dorravex.model.theme.filter.ActiveFiltersStackTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.NotificationBehavior
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.VButtonCarousel
import com.dorravex.model.theme.plp.super_cell.BadgeDetail
import com.dorravex.model.theme.plp.super_cell.BadgeSource
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.vlayout.OverrideTheme
import com.dorravex.model.vlayout.VCategoryGrid
import com.dorravex.model.vlayout.VRelatedProductsSelector
import com.dorravex.model.api.Category
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.relocation.BringIntoViewRequester
import android.content.Context
import android.view.View
import app.compose.composableOf1
import app.compose.composableOf2

/**
 * Single function object that runs one of several actions, chosen by [kind],
 * on the values it captured when it was created.
 */
class ComposeActionHandler : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Kinds 23 to 27 always throw, and any value that invoke does
     * not list falls through to the quantity update at the end.
     */
    val kind: Int
    /**
     * The three captures have no fixed type: each branch casts them to what it needs, so one slot
     * may hold a callback, a list, a fragment or a mutable state depending on kind.
     */
    val secondCapture: Any?
    val firstCapture: Any?
    val thirdCapture: Any?

    constructor(secondCapture: Any?, firstCapture: Any?, thirdCapture: Any?, kind: Int)  {
        this.kind = kind
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Builds the link-click handler (kind 17) with the slots that branch reads: the callback in
     * the second, the scope in the first and the pager state in the third.
     */
    constructor(scope: kotlinx.coroutines.CoroutineScope, callback: Function1<*, *>, flow: PagerState)  :
        this(secondCapture = callback, firstCapture = scope, thirdCapture = flow, kind = 17)

    /** Kind 28, the login result handler: the view model, the email and the password it sends. */
    constructor(viewModel: LoginViewModel, email: String, password: String) :
        this(secondCapture = viewModel, firstCapture = email, thirdCapture = password, kind = 28)

    /**
     * Copies the three captures into locals once, then dispatches on kind. Each branch casts arg
     * itself, so an argument of the wrong type throws ClassCastException inside that branch.
     */
    override fun invoke(arg: Any?): Any? {
        val third = thirdCapture
        val first = firstCapture
        val second = secondCapture
        when (this.kind) {
            8 -> {
                val state = arg as AsyncImagePainter.State
                // Loading goes to the second capture, Success to the first and Error to the third.
                // A null callback is skipped. Any other state except `AsyncImagePainter.State.Empty` throws.
                if (state is AsyncImagePainter.State.Loading) {
                    (second as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is AsyncImagePainter.State.Success) {
                    (first as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state is AsyncImagePainter.State.Error) {
                    (third as Function1<Any?, Any?>?)?.invoke(state)
                } else if (state !is AsyncImagePainter.State.Empty) {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Maps each captured wishlist item to a ProductState through the page view model's
            // mapper, passing true, then adds the list to the page's wishlist map under the key in
            // the second capture. Map plus replaces any list already stored under that key rather
            // than appending to it. For example, {a: [x]} plus (a to [y, z]) gives {a: [y, z]}.
            2 -> {
                val pageData = arg as PageData
                val newWishlistItems = (first as List<ProductWishlistItem>)
                    .map { item -> (third as PageViewModel).productStateMapper.buildProductState(item.product, true) }
                return pageData.copy(wishlistItems = pageData.wishlistItems + (second as String to newWishlistItems))
            }
            // Same as kind 2, but uses the homepage view model's mapper and passes
            // ProductQuantityState.Unknown as the extra argument.
            18 -> {
                val pageData = arg as PageData
                val newWishlistItems = (first as List<ProductWishlistItem>)
                    .map { item ->
                        (third as app.homepage.PageViewModel).productStateMapper
                            .buildProductState(item.product, true, ProductQuantityState.Unknown)
                    }
                // The key is the bookmarks row's id, null on a page without one (as the Java cast let it be).
                return pageData.copy(wishlistItems = pageData.wishlistItems + (mapOf(second to newWishlistItems) as Map<String, List<ProductState>>))
            }
            // These kinds have no behaviour here. Invoking an instance built with any of them
            // always throws, with the kind in the message.
            23, 27, 24, 26, 25 -> throw IllegalArgumentException("kind $kind")
            // Fills a lazy list with one carousel row per category in the smart search result. A
            // null result gives an empty list, so no rows are added, and the callback and page
            // state are handed to every row.
            10 -> {
                val builder = arg as LazyListScope
                val state = second as app.search.ViewState
                val categoryList = state.smartSearchResult?.returnCategoryList() ?: emptyList()
                val size = categoryList.size
                val contentType = ListIndexLambda(categoryList, 8)
                val itemContent = CarouselItemLambda(categoryList, third as Function1<*, *>, first as SmartSearchPageState, 4)
                val content = builder
                // No key function is passed, so rows are keyed by their position in the list.
                content.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                // The empty-state slot is added only when the result exists and its category list
                // is non-null and empty. A null result or a null list adds nothing after the rows.
                val data = state.smartSearchResult
                if (data != null) {
                    val categories: List<Category>? = data.returnCategoryList()
                    if (categories != null && categories.isEmpty()) {
                        content.item(content = composableOf1<LazyItemScope>(ComposableConstants.firstSlot))
                    }
                }
                return Unit
            }
            // Same shape as kind 10, but for the string list from returnSearchList. Each row gets
            // the router instead of a callback, and secondSlot is the empty-state placeholder.
            11 -> {
                val builder = arg as LazyListScope
                val state = second as app.search.ViewState
                val searchList = state.smartSearchResult?.returnSearchList() ?: emptyList()
                val size = searchList.size
                val contentType = ListIndexLambda(searchList, 9)
                val itemContent = CarouselItemLambda(searchList, first as SmartSearchPageState, third as Router, 5)
                val content = builder
                content.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                val data = state.smartSearchResult
                if (data != null) {
                    val searches: List<String>? = data.returnSearchList()
                    if (searches != null && searches.isEmpty()) {
                        content.item(content = composableOf1<LazyItemScope>(ComposableConstants.secondSlot))
                    }
                }
                return Unit
            }
            // Renders the value rows of the first group whose isSelected is true and returns at
            // once, so any later selected groups are ignored. If no group is selected, including
            // when the list is empty, it throws NoSuchElementException.
            13 -> {
                val builder = arg as LazyListScope
                val groups = second as List<FilterGroupState>
                for (group in groups) {
                    if (group.isSelected) {
                        val values = group.valueStates
                        val size = values.size
                        val key = ProductListLambda(values, 3)
                        val itemContent = FilterItemLambda(first as FiltersTheme?, values, third as Function2<*, *, *>, group, 0)
                        // Each row is keyed by the ProductListLambda result for its index. Lazy
                        // lists require these keys to be distinct across the rows.
                        builder.items(size, key = key as (Int) -> Any) { i -> itemContent(this, i) }
                        return Unit
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            // Adds one row per related product entry. The whole list, the selector and the
            // callback go to the row lambda, which is invoked with each row's index.
            21 -> {
                val builder = arg as LazyListScope
                val items = second as List<*>
                val size = items.size
                val itemContent = ComposeItemLambda(items, first as VRelatedProductsSelector, third as Function1<*, *>, 5)
                builder.items(size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(1057996912, true, itemContent)))
                return Unit
            }
            // Fills a grid with one cell per element of the map entry's value list. The whole
            // entry, not only its list, is handed to the cell lambda.
            20 -> {
                val builder = arg as LazyGridScope
                val group = second as Map.Entry<*, *>
                // The entry's value must be a List, or this cast throws before any cell is added.
                val size = (group.value as List<*>).size
                val itemContent = ComposeItemLambda(group, first as VCategoryGrid, third as Function1<*, *>, 4)
                builder.items(size, itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(-1759903570, true, itemContent)))
                return Unit
            }
            // Submits the text held in the state only when it is non-empty. The callback gets the
            // current value, and the keyboard, when a controller was captured, is hidden after the
            // callback runs. An empty string does nothing.
            22 -> {
                val urlState = second as MutableState<Any?>
                if ((urlState.value as CharSequence).length > 0) {
                    val urlValue = urlState.value
                    (first as Function1<Any?, Any?>).invoke(urlValue)
                    val keyboardController = third as SoftwareKeyboardController?
                    if (keyboardController != null) {
                        keyboardController.hide()
                    }
                }
                return Unit
            }
            // Main product action on the product page. An out-of-stock product that is not a
            // preview does nothing. A preview product subscribes to restock for the selected
            // variation when the behaviour is SelectedVariant and a variation is chosen; otherwise
            // it opens the product detail. A buyable product first checks the selling plan, then
            // either subscribes an out-of-stock selection to restock or adds a variation to the
            // basket.
            5 -> {
                val product = arg as ProductState
                // Worked cases: in stock and not a preview continues, out of stock but a preview
                // continues, out of stock and not a preview returns Unit with no action.
                if (!product.isOutOfStock || product.isPreview) {
                    val preview = product.isPreview
                    val fragment = second as ProductFragment
                    val pdpState = first as MutableState<Any?>
                    val view = third as ComposeView
                    if (preview) {
                        // A null anywhere on the sticky CTA chain makes the behaviour null, which
                        // takes the branch that shows the product detail.
                        val notificationBehavior = (pdpState.value as PdpState).stickyCTAState?.notificationOptions?.notificationBehavior
                        if (notificationBehavior == NotificationBehavior.SelectedVariant) {
                            val selectedVariation = (pdpState.value as PdpState).userPageInputData.selectedVariation
                            if (selectedVariation != null) {
                                fragment.viewModel.subscribeRestockNotification(product.id, selectedVariation.id, ComposeViewToastAction(view, 0) as () -> Unit)
                            } else {
                                (fragment.router as VennNavigator).showProductDetail(product.id)
                            }
                        } else {
                            (fragment.router as VennNavigator).showProductDetail(product.id)
                        }
                    } else {
                        // A subscription-only product needs a selling plan on the selected
                        // variation. If there is no variation or no plan, the user is asked to
                        // pick one and the branch stops before any basket call.
                        if (product.isSubscriptionOnly) {
                            val selectedVariation = (pdpState.value as PdpState).userPageInputData.selectedVariation
                            if (selectedVariation?.selectedSellingPlan == null) {
                                fragment.addToBasketViewUtil.show(SelectSellingPlan)
                                return Unit
                            }
                        }
                        if ((pdpState.value as PdpState).userPageInputData.selectedVariation != null) {
                            val selectedVariation = (pdpState.value as PdpState).userPageInputData.selectedVariation!!
                            // An out-of-stock selection becomes a restock subscription with a
                            // toast on the captured view. An in-stock selection is added using the
                            // id read from the view model's own uiState, not from the captured
                            // state.
                            if (!selectedVariation.isInStock) {
                                val currentVariation = (pdpState.value as PdpState).userPageInputData.selectedVariation
                                if (currentVariation != null) {
                                    fragment.viewModel.subscribeRestockNotification(product.id, currentVariation.id, ComposeViewToastAction(view, 1) as () -> Unit)
                                }
                            } else {
                                val viewModel = fragment.viewModel
                                val variationId = (fragment.viewModel.uiState.value as PdpState).userPageInputData.selectedVariation?.id
                                viewModel.addToBasket(variationId)
                            }
                        } else {
                            // With nothing selected, a product with exactly one variation adds
                            // that variation. A null product state or a null variation list fails
                            // the size == 1 check.
                            val productState = (pdpState.value as PdpState).data.productState
                            if (productState?.variations?.size == 1) {
                                val viewModel = fragment.viewModel
                                val variationId = (pdpState.value as PdpState).data.productState?.variations?.firstOrNull()?.id
                                viewModel.addToBasket(variationId)
                            } else {
                                val options = (pdpState.value as PdpState).data.productState?.options
                                // When the count of selected options equals the product's option
                                // count, the view model's selected variation id is added to the
                                // basket. Otherwise the user is sent to the product detail page.
                                if (options != null && options.size == (pdpState.value as PdpState).userPageInputData.selectedOptionsSelector.size) {
                                    val viewModel = fragment.viewModel
                                    val variationId = (fragment.viewModel.uiState.value as PdpState).userPageInputData.selectedVariation?.id
                                    viewModel.addToBasket(variationId)
                                } else {
                                    (fragment.router as VennNavigator).showProductDetail(product.id)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Adds one carousel row per featured brand, handing the click callback and the brands
            // theme to each row.
            3 -> {
                val builder = arg as LazyListScope
                val brands = second as List<*>
                val size = brands.size
                val contentType = ListIndexLambda(brands, 1)
                val itemContent = CarouselItemLambda(brands, first as Function1<*, *>, third as FeaturedBrandsTheme, 1)
                builder.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                return Unit
            }
            // Replaces the whole wishlist map with one entry, unlike kinds 2 and 18, which add to
            // it. When the page has a product state, its isInWishlist flag is recomputed: true
            // when any wishlist product's id equals the third capture's id. For example, wishlist
            // ids [7, 9] and product id 9 give true. With no product state, the result keeps
            // productState null.
            4 -> {
                val pageData = arg as PageData
                val wishlist = first as ArrayList<ProductState>
                // The key is the bookmarks row's id, null on a page without one (as the Java cast let it be).
                val key = second as String?
                val wishlistItems = mapOf(key to wishlist) as Map<String, List<ProductState>>
                val productState = pageData.productState
                var updatedState: ProductState? = null
                if (productState != null) {
                    val isInWishlist = wishlist.any { it.id == (third as ProductState).id }
                    updatedState = productState.copy(isInWishlist = isInWishlist)
                }
                return pageData.copy(wishlistItems = wishlistItems, productState = updatedState)
            }
            // Adds one button-carousel row per related category of the product list state, handing
            // the click callback and the carousel theme to each row.
            7 -> {
                val builder = arg as LazyListScope
                val saved = (second as app.productlist.ViewState).relatedCategories
                val size = saved.size
                val contentType = ListIndexLambda(saved, 3)
                val itemContent = CarouselItemLambda(saved, third as Function1<*, *>, first as VButtonCarousel, 3)
                builder.items(size, null, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                return Unit
            }
            // Registers a global layout listener on the view, built from the scope and the
            // bring-into-view requester. It returns a DisposableAdapter built from the same view
            // and that same listener instance.
            0 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val listener = LayoutListener(0, scope, third as BringIntoViewRequester)
                val view = second as View
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                return DisposableAdapter(0, view, listener)
            }
            // Subscribes the restock page's product to restock for the tapped variation. The
            // product state inside the captured view state must be non-null, or the !! throws. The
            // completion action is built from the captured context and the fragment.
            16 -> {
                val variation = arg as ProductVariationState
                val restockFragment = second as RestockFragment
                val restockPageViewModel = restockFragment.viewModel
                val productState = ((first as MutableState<Any?>).value as restock.detail.ViewState).productState!!
                val productId = productState.id
                val variationId = variation.id
                val callback = ToastDismissAction(third as Context, restockFragment, 0)
                restockPageViewModel.onSubscribeAction(productId, variationId, callback as () -> Unit)
                return Unit
            }
            // Same decision tree as kind 5, run from the category fragment, with three
            // differences. Every successful add also shows AddSuccessResult and dismisses the
            // fragment. A restock subscription for a selected out-of-stock variation also
            // dismisses. When the options are incomplete, nothing happens instead of opening the
            // product detail.
            15 -> {
                val product = arg as ProductState
                if (!product.isOutOfStock || product.isPreview) {
                    val preview = product.isPreview
                    // The second capture is the ComposeView used for toasts, the first is the
                    // CategoryFragment and the third holds the PdpState.
                    val previewComponentState = second as ComposeView
                    val variationChips = first as CategoryFragment
                    val stockState = third as MutableState<Any?>
                    if (preview) {
                        val notificationBehavior = (stockState.value as PdpState).stickyCTAState?.notificationOptions?.notificationBehavior
                        if (notificationBehavior == NotificationBehavior.SelectedVariant) {
                            val selectedVariation = (stockState.value as PdpState).userPageInputData.selectedVariation
                            if (selectedVariation != null) {
                                variationChips.viewModel.subscribeRestockNotification(product.id, selectedVariation.id, ComposeViewToastAction(previewComponentState, 2) as () -> Unit)
                            } else {
                                variationChips.router.showProductDetail(product.id)
                            }
                        } else {
                            variationChips.router.showProductDetail(product.id)
                        }
                    } else {
                        if (product.isSubscriptionOnly) {
                            val selectedVariation = (stockState.value as PdpState).userPageInputData.selectedVariation
                            if (selectedVariation?.selectedSellingPlan == null) {
                                variationChips.addToBasketViewUtil.show(SelectSellingPlan)
                                return Unit
                            }
                        }
                        val selectedVariation = (stockState.value as PdpState).userPageInputData.selectedVariation
                        if (selectedVariation != null) {
                            val variation = (stockState.value as PdpState).userPageInputData.selectedVariation!!
                            if (!variation.isInStock) {
                                val currentVariation = (stockState.value as PdpState).userPageInputData.selectedVariation
                                if (currentVariation != null) {
                                    variationChips.viewModel.subscribeRestockNotification(product.id, currentVariation.id, ComposeViewToastAction(previewComponentState, 3) as () -> Unit)
                                }
                            } else {
                                val viewModel = variationChips.viewModel
                                val variationId = (variationChips.viewModel.uiState.value as PdpState).userPageInputData.selectedVariation?.id
                                viewModel.addToBasket(variationId)
                                variationChips.addToBasketViewUtil.showAddToBasketResult(AddSuccessResult)
                            }
                            // Reached after either the restock subscription or the basket add, so
                            // both outcomes close the fragment.
                            variationChips.dismiss()
                        } else {
                            val productState = (stockState.value as PdpState).data.productState
                            if (productState?.variations?.size == 1) {
                                val viewModel = variationChips.viewModel
                                val variationId = (stockState.value as PdpState).data.productState?.variations?.firstOrNull()?.id
                                viewModel.addToBasket(variationId)
                                variationChips.addToBasketViewUtil.showAddToBasketResult(AddSuccessResult)
                                variationChips.dismiss()
                            } else {
                                val blocks = (stockState.value as PdpState).data.productState?.options
                                if (blocks != null && blocks.size == (stockState.value as PdpState).userPageInputData.selectedOptionsSelector.size) {
                                    val viewModel = variationChips.viewModel
                                    val variationId = (variationChips.viewModel.uiState.value as PdpState).userPageInputData.selectedVariation?.id
                                    viewModel.addToBasket(variationId)
                                    variationChips.addToBasketViewUtil.showAddToBasketResult(AddSuccessResult)
                                    variationChips.dismiss()
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Lists the search state's categories, keying each row by its Category id, so rows
            // keep their identity when the list changes. The key lambda casts each element to
            // Category.
            9 -> {
                val builder = arg as LazyListScope
                val state = second as SearchState
                val products = state.categories
                val headerKey: (Any?) -> Any = { (it as Category).id }
                val size = products.size
                val key = { index: Int -> (headerKey as (Any?) -> Any).invoke(products[index]) }
                val contentType = ListIndexLambda(products, 5)
                val itemContent = ShopListItemLambda(products, first as ShopTheme, state, third as Function2<*, *, *>, 0)
                builder.items(size, key, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1091073711, true, itemContent)))
                return Unit
            }
            // Adds one row per trending item keyed by its label, so labels must be distinct among
            // the items. A ListCellFiller styled with the same theme is then always appended after
            // the rows, even when the list is empty.
            12 -> {
                val builder = arg as LazyListScope
                val keySelector: (Any?) -> Any = { (it as PlpCategoryItem).label }
                val trending = second as List<*>
                val size = trending.size
                val key = { index: Int -> (keySelector as (Any?) -> Any).invoke(trending[index]) }
                val contentType = ListIndexLambda(trending, 10)
                val categorySelected = third as Function1<*, *>
                val theme = first as ListCellTheme
                val itemContent = CarouselItemLambda(trending, categorySelected, theme, 6)
                val content = builder
                content.items(size, key, contentType, composableOf2<LazyItemScope, Int>(composableLambdaInstance(-632812321, true, itemContent)))
                content.item { ListCellFiller(theme) }
                return Unit
            }
            // Turns one (badge key, BadgeDetail) pair into the items to display. A text badge
            // takes priority over an image badge, and a badge with neither gives an empty list.
            // The override theme from the first capture replaces the badge's own text or image
            // style when it is set.
            19 -> {
                val badgePair = arg as Pair<*, *>
                val badge = badgePair.first as String
                val productBadge = badgePair.second as BadgeDetail
                val overrideTheme = first as OverrideTheme?
                return when {
                    productBadge.text != null -> {
                        // For a ProductBadge source, the per-key overrides in the second capture
                        // decide the list. A Metafield source reads one value from the product.
                        // Any other or missing source gives one TextInfo with no value.
                        val overridesByKey = when (productBadge.sourceConfig?.source) {
                            BadgeSource.ProductBadge -> second as Map<String, List<BadgeOverride?>>
                            BadgeSource.Metafield -> {
                                // A missing metafield key, or a product with no value for that
                                // key, yields no badge at all.
                                val metaFieldKey = productBadge.sourceConfig?.value ?: return emptyList<TextInfo>()
                                val valueByMetaFieldKey = (third as ProductState).getValueByMetaFieldKey(metaFieldKey)
                                    ?: return emptyList<TextInfo>()
                                val text = overrideTheme?.text ?: productBadge.text
                                return listOf(TextInfo(text, valueByMetaFieldKey))
                            }
                            else -> return listOf(TextInfo(overrideTheme?.text ?: productBadge.text, null))
                        }
                        // A key with no overrides yields nothing. Otherwise each override gives
                        // one TextInfo, so two overrides under the same key give two badges.
                        val overrides = overridesByKey[badge] ?: return emptyList<TextInfo>()
                        overrides.map { override ->
                            val themeLabel = overrideTheme?.text ?: productBadge.text
                            // Colours and title from the override win over the theme's label.
                            val text = override?.run {
                                // A null override leaves the label unchanged. Each colour falls
                                // back on its own, so an override with only a font colour keeps
                                // the label's background and border.
                                themeLabel?.copy(
                                    text = title ?: themeLabel.text,
                                    textStyle = themeLabel.textStyle.copy(
                                        textColor = colors?.fontColor ?: themeLabel.textStyle.textColor,
                                    ),
                                    backgroundColor = colors?.backgroundColor ?: themeLabel.backgroundColor,
                                    borderStyle = themeLabel.borderStyle.copy(
                                        color = colors?.borderColor ?: themeLabel.borderStyle.color,
                                    ),
                                )
                            } ?: themeLabel
                            TextInfo(text, null)
                        }
                    }
                    // The image style comes from the override theme when it is set, but the URL
                    // always comes from the badge's own image.
                    productBadge.image != null -> {
                        val image = overrideTheme?.image ?: productBadge.image
                        val url = productBadge.image?.url
                        listOf(ImageInfo(image, url))
                    }
                    else -> emptyList<TextInfo>()
                }
            }
            // Adds one chip per active filter value, keyed by the value's id. The list must hold
            // FilterGroupValueState, because the key lambda casts each element.
            14 -> {
                val builder = arg as LazyListScope
                val items = second as ArrayList<*>
                val size = items.size
                val key = { index: Int -> (items[index] as FilterGroupValueState).id }
                val itemContent = ComposeItemLambda(first as ActiveFiltersStackTheme?, items, third as Function1<*, *>, 2)
                builder.items(size, key = key, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1712120983, true, itemContent)))
                return Unit
            }
            // Renders one row per line item of the order. The row lambda gets the whole order and
            // both themes and is called with each index.
            1 -> {
                val builder = arg as LazyListScope
                val orderItem = second as OrderDetails
                val size = orderItem.lineItems.size
                val row = OrderLineItemRow(orderItem, first as ListCellTheme, third as OrdersTheme)
                builder.items(size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(2050719396, true, row)))
                return Unit
            }
            // Shows a single themed slot when the bundle has no colours. Otherwise it adds one
            // grid cell per colour, with the size read from the same state value at the time of
            // this call.
            6 -> {
                val builder = arg as LazyGridScope
                val state = second as MutableState<Any?>
                val empty = (state.value as BundleViewState).colorList.isEmpty()
                val theme = first as BundleTheme
                if (empty) {
                    // ThemedSlotLambda's branch 8 is the bundle's centred label in the theme's CTA style.
                    val emptyContent = ThemedSlotLambda(theme, 8)
                    builder.item(content = { emptyContent(null) })
                } else {
                    val size = (state.value as BundleViewState).colorList.size
                    val userGeneratedBundlesCallbacks = third as ChooseProductBundleFragment
                    // The cell lambda gets the theme, the fragment and the mutable state itself,
                    // not a snapshot of its value.
                    val itemContent = ComposeItemLambda(theme, userGeneratedBundlesCallbacks, state, 0)
                    builder.items(size, itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(-1508681611, true, itemContent)))
                }
                return Unit
            }
            // A homepage link is handled by launching runPayloadLink on the captured scope with
            // the pager state. Every other link type goes to the callback, and so does a null
            // config, whose type is then null.
            17 -> {
                val linkConfig = arg as LinkConfig?
                if (linkConfig?.type == LinkConfigType.Homepage) {
                    (first as kotlinx.coroutines.CoroutineScope).launch { runPayloadLink(linkConfig, third as PagerState) }
                } else {
                    (second as Function1<LinkConfig?, Any?>).invoke(linkConfig)
                }
                return Unit
            }
            // Handles the login mutation result. A success with response errors hands the whole
            // result to the result emitter. Otherwise, when customerAccessTokenCreate is present,
            // it either emits the user errors or launches the login request with the captured
            // email and password, then clears isLoginLoading. A failure result updates the login
            // state on the view model scope.
            28 -> {
                val result = arg as ApiResult<*>
                val isSuccess = result is QuerySuccess<*>
                val viewModel = second as LoginViewModel
                if (isSuccess) {
                    val success = result as QuerySuccess<*>
                    // The errors value must be an ArrayList. When it is non-empty, the loading
                    // flag is not cleared in this branch.
                    if (!(success.response.errors as ArrayList<*>).isEmpty()) {
                        viewModel.viewModelScope.launch(block = LoginResultEmitter(result, viewModel) as suspend CoroutineScope.() -> Unit)
                    } else {
                        val layoutData = success.response.data as Mutation?
                        if (((layoutData as Mutation?)?.get("customerAccessTokenCreate") as ResponseObject?) != null) {
                            val nestedData = layoutData as Mutation?
                            if (nestedData != null) {
                                val token = nestedData.get("customerAccessTokenCreate") as ResponseObject?
                                if (token != null) {
                                    // A non-empty customerUserErrors list goes to the error
                                    // emitter. An empty one starts the login request, which also
                                    // receives the token object.
                                    if ((token.get("customerUserErrors") as List<*>).size > 0) {
                                        viewModel.viewModelScope.launch(block = LoginErrorEmitter2(viewModel, token) as suspend CoroutineScope.() -> Unit)
                                    } else {
                                        val scope = viewModel.viewModelScope
                                        val email = first as String
                                        val password = third as String
                                        scope.launch(block = CustomerLoginRequest(viewModel, email, password, token) as suspend CoroutineScope.() -> Unit)
                                    }
                                    // The launches above only start coroutines, so the flag is
                                    // cleared straight away, without waiting for them to finish.
                                    val uiState = viewModel.uiState
                                    // Retry until the state flow accepts the updated value.
                                    while (true) {
                                        val value = uiState.value
                                        // compareAndSet fails only if another writer changed the
                                        // value between the read and the set. The loop then
                                        // re-reads and copies the newer state, so other fields
                                        // that writer set are kept.
                                        if (uiState.compareAndSet(value, (value as LoginRegisterState).copy(isLoginLoading = false))) break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Only QuerySuccess and FailureResult are handled; any other ApiResult subtype
                    // throws.
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.viewModelScope.launch { viewModel.updateLoginState(result) }
                }
                return Unit
            }
            else -> {
                // Every kind not listed above is treated as a quantity change. The new quantity
                // from arg is sent to the card's basket repository with the captured product id
                // and variation id.
                val quantity = arg as Int
                (second as ProductCardView).basketRepository.updateQuantity(
                    (first as ProductState).id, (third as ProductVariationState).id, quantity)
                return Unit
            }
        }
    }
}
