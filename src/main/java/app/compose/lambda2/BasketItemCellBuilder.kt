/*
 * Builds one of two basket-screen UI pieces, chosen by the constructor's kind, from a single
 * invoke call. With kind 0 the argument is a LazyListScope, and one lazy item is registered per
 * link entry, each drawn by ShopLinkItemContent. Any other kind takes a Context and builds a
 * ProductCardView from an inflated layout. It then applies theme settings in a fixed order, so a
 * later setting overrides an earlier one on the same view, and binds one basket item's name,
 * prices, sale state, image, quantity, bookmark and divider. The untyped slots primary, secondary
 * and tertiary hold different types per kind and are cast where they are used, so callers must
 * pass the types the chosen kind expects.
 */
package app.compose.lambda2

import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.model.theme.base.LinkConfig

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.basket.ui.ProductCardView
import app.brands.BrandsActionCallback
import app.compose.product.ListIndexLambda
import app.di.ConfigManager
import app.loyalty.tiers.ClickCallback
import app.pricing.PriceCalculator
import app.startup2.ThemeTypefaces
import app.util.setHeightMultiplier

import androidx.viewbinding.ViewBindings

import checkout.BasketActions

import clicks.PayloadClickListener

import app.support2.ColorUtils2

import com.dorravex.android.feature.basket.ProductVariationButton
import com.dorravex.android.feature.basket.QuantityPickerView
import com.dorravex.android.ui.cards.legacy.BookmarkView
import com.dorravex.model.shared.ProductBasketItem
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.theme.shop.ShopLinkTheme

import config.ButtonLinker

import androidx.core.view.isVisible

import app.coroutine.state.StringResources

import images.loadImage

import app.booking.ui.ComposeActionHandler

import androidx.compose.runtime.State

import spans.applySaleStyle

/**
 * The constructor values are fixed per instance, so each invoke with the same argument rebuilds
 * the same content. index is the list position (handed to the link content for kind 0, and
 * compared with the basket's last index otherwise), and the three Any? slots are reinterpreted by
 * kind.
 */
class BasketItemCellBuilder(
    val index: Int,
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(builder: Any?): Any? {
        // Only 0 is matched explicitly; every other value, negative ones included, falls to the
        // product-card branch.
        when (kind) {
            0 -> {
                val lazyBuilder = builder as LazyListScope
                val items = primary as List<*>
                val itemCount = items.size
                // The content-type function is derived from the same items list. It is passed to
                // items() so the lazy list can group items for reuse.
                val contentType = ListIndexLambda(items, 7)
                val contentChanged = secondary as ButtonLinker
                val theme = tertiary as ShopLinkTheme
                // For this kind, secondary must be a ButtonLinker and tertiary a ShopLinkTheme.
                // Both are captured once here and shared by every item's content.
                val itemContent = ShopLinkItemContent(items as List<LinkConfig>, index, contentChanged, theme)
                // The key argument is null, so items are identified by position only. An empty
                // list registers zero items and draws nothing.
                lazyBuilder.items(itemCount, null, contentType as (Int) -> Any?) { i -> itemContent.Content(this, i) }
                return Unit
            }
            else -> {
                // For the card kind, builder must be a Context, secondary a State holding
                // BasketActions, tertiary a one-argument function and primary a ProductBasketItem.
                val context = builder as Context
                val view = ProductCardView(context, null, 0, 0, 0)
                // The inflated root is attached as a child of the card. Passing false defers
                // attaching to the explicit addView on the next line.
                val layoutRoot = LayoutInflater.from(view.context).inflate(2131558922, view, false)
                view.addView(layoutRoot)

                // Looks up a required child of the inflated layout, failing with its resource name when absent.
                fun <T : View> requireChild(id: Int): T =
                    ViewBindings.findChildViewById<View>(layoutRoot, id) as T?
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(layoutRoot.resources.getResourceName(id)),
                        )

                // Every lookup below throws NullPointerException naming the missing id, so a
                // layout lacking any of these views fails here before any binding starts.
                val addToWishlistTextView: TextView = requireChild(2131361985)
                val bookmarkView: BookmarkView = requireChild(2131362070)
                // The layout root itself serves as the clickable container; it is cast rather than
                // looked up, so the layout's root must be a ConstraintLayout.
                val clickableLayout = layoutRoot as ConstraintLayout
                val discountAmountTextView: TextView = requireChild(2131362902)
                val dividerView: View = requireChild(2131362906)
                val imageView: ImageView = requireChild(2131363318)
                val lowInStockTextView: TextView = requireChild(2131363473)
                // This Space is only checked for presence; its result is discarded and nothing
                // else uses it.
                requireChild<Space>(2131363478)
                val originalPriceTextView: TextView = requireChild(2131363649)
                val priceTextView: TextView = requireChild(2131363690)
                val productVariationButton: ProductVariationButton = requireChild(2131363693)
                val quantityView: QuantityPickerView = requireChild(2131363707)
                val salePriceTextView: TextView = requireChild(2131363816)
                val subtitleTextView: TextView = requireChild(2131363921)

                // Every later step reads these views through the card's properties, so all
                // assignments must finish before theming and binding begin.
                view.clickableLayout = clickableLayout
                view.imageView = imageView
                view.variationButton = productVariationButton
                view.quantityPicker = quantityView
                view.originalPriceTextView = originalPriceTextView
                // The view found as addToWishlistTextView becomes the card's titleTextView, which
                // the bookmark branch later shows and wires for clicks.
                view.titleTextView = addToWishlistTextView
                view.priceTextView = priceTextView
                view.subtitleTextView = subtitleTextView
                view.badgeTextView = discountAmountTextView
                view.bookmarkView = bookmarkView
                view.discountTextView = salePriceTextView
                view.stockTextView = lowInStockTextView
                view.dividerView = dividerView

                // Scales the clickable container's height relative to the image view's id, using
                // the info config's multiplier.
                setHeightMultiplier(
                    view.clickableLayout,
                    view.imageView.id,
                    (view.vennConfig as ConfigManager).infoConfig.heightMultiplier,
                )
                view.variationButton.setupUsingTagTheme(false)
                // The listener reads view.basketItem only when clicked, so it sees the item
                // assigned further down rather than a value captured now.
                view.variationButton.setOnClickListener { view.router.showQuickAdd(view.basketItem.product.id) }
                // The strike-through is added only when percentage-off is not shown. Otherwise the
                // original price is drawn plain and a percentage badge is built in the sale
                // branch.
                if (!(view.vennConfig as ConfigManager).themeConfig.basketDisplayPercentageOff) {
                    val strikeThroughView = view.originalPriceTextView
                    strikeThroughView.paintFlags = strikeThroughView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // Each theme value below is applied only when present, and a font is applied only
                // when its name resolves to a typeface, so absent settings keep the layout's
                // defaults.
                val basketPriceFontType = (view.vennConfig as ConfigManager).themeConfig.basketPriceFontType
                if (basketPriceFontType != null) {
                    val typeface = (view.typefaces as ThemeTypefaces).getTypefaceByName(basketPriceFontType)
                    if (typeface != null) {
                        view.priceTextView.typeface = typeface
                    }
                }
                val basketProductPriceFontSize =
                    (view.vennConfig as ConfigManager).themeConfig.basketProductPriceFontSize
                if (basketProductPriceFontSize != null) {
                    // The size goes through toInt first, so any fractional part is dropped (for
                    // example 14.7 becomes 14f). TextView's float size setter treats the value as
                    // scaled pixels.
                    view.priceTextView.textSize = basketProductPriceFontSize.toInt().toFloat()
                }
                val basketProductPriceColor = (view.vennConfig as ConfigManager).themeConfig.basketProductPriceColor
                if (basketProductPriceColor != null) {
                    val color = basketProductPriceColor.color
                    if (color != null) {
                        view.priceTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                    }
                }
                val basketProductTitleFontType =
                    (view.vennConfig as ConfigManager).themeConfig.basketProductTitleFontType
                if (basketProductTitleFontType != null) {
                    val typeface = (view.typefaces as ThemeTypefaces).getTypefaceByName(basketProductTitleFontType)
                    if (typeface != null) {
                        view.subtitleTextView.typeface = typeface
                    }
                }
                val basketProductTitleFontSize =
                    (view.vennConfig as ConfigManager).themeConfig.basketProductTitleFontSize
                if (basketProductTitleFontSize != null) {
                    view.subtitleTextView.textSize = basketProductTitleFontSize.toInt().toFloat()
                }
                val basketProductTitleColor = (view.vennConfig as ConfigManager).themeConfig.basketProductTitleColor
                if (basketProductTitleColor != null) {
                    val color = basketProductTitleColor.color
                    if (color != null) {
                        view.subtitleTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                    }
                }
                // These cell-level price settings run after the product-level ones and override
                // them on priceTextView. They also style the original price and badge, so setting
                // both font types leaves the cell font in effect.
                val basketCellPriceFontType = (view.vennConfig as ConfigManager).themeConfig.basketCellPriceFontType
                if (basketCellPriceFontType != null) {
                    val typeface = (view.typefaces as ThemeTypefaces).getTypefaceByName(basketCellPriceFontType)
                    if (typeface != null) {
                        view.priceTextView.typeface = typeface
                        view.originalPriceTextView.typeface = typeface
                        view.badgeTextView.typeface = typeface
                    }
                }
                // Applies one truncated size to all three price views, so they stay the same size
                // whenever this setting exists.
                val basketCellPriceFontSize = (view.vennConfig as ConfigManager).themeConfig.basketCellPriceFontSize
                if (basketCellPriceFontSize != null) {
                    val fontSize = basketCellPriceFontSize.toInt().toFloat()
                    view.priceTextView.textSize = fontSize
                    view.originalPriceTextView.textSize = fontSize
                    view.badgeTextView.textSize = fontSize
                }
                val basketCellPriceFontColor = (view.vennConfig as ConfigManager).themeConfig.basketCellPriceFontColor
                if (basketCellPriceFontColor != null) {
                    val color = basketCellPriceFontColor.color
                    if (color != null) {
                        view.priceTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                        view.originalPriceTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                        view.badgeTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                    }
                }
                // Runs after the cell price colour, so a present sale colour replaces it on the
                // original price and badge but leaves priceTextView unchanged.
                val saleColor = (view.vennConfig as ConfigManager).themeConfig.saleColor
                if (saleColor != null) {
                    val color = saleColor.color
                    if (color != null) {
                        view.originalPriceTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                        view.badgeTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                    }
                }
                // Cell title settings come after the product title settings and win on
                // subtitleTextView when both are present.
                val basketCellProductTitleFontType =
                    (view.vennConfig as ConfigManager).themeConfig.basketCellProductTitleFontType
                if (basketCellProductTitleFontType != null) {
                    val typeface = (view.typefaces as ThemeTypefaces).getTypefaceByName(basketCellProductTitleFontType)
                    if (typeface != null) {
                        view.subtitleTextView.typeface = typeface
                    }
                }
                val basketCellProductTitleFontSize =
                    (view.vennConfig as ConfigManager).themeConfig.basketCellProductTitleFontSize
                if (basketCellProductTitleFontSize != null) {
                    view.subtitleTextView.textSize = basketCellProductTitleFontSize.toInt().toFloat()
                }
                val basketCellProductTitleFontColor =
                    (view.vennConfig as ConfigManager).themeConfig.basketCellProductTitleFontColor
                if (basketCellProductTitleFontColor != null) {
                    val color = basketCellProductTitleFontColor.color
                    if (color != null) {
                        view.subtitleTextView.setTextColor(ColorUtils2.parseColorOrDefault(-16777216, color))
                    }
                }
                // Unlike the settings above, this is always applied, so a false value actively
                // turns caps off even if the layout enabled it.
                view.subtitleTextView.setAllCaps(
                    (view.vennConfig as ConfigManager).themeConfig.basketCellCapitalizeProductTitle,
                )
                // Drop stores hide the quantity picker. The picker is still set up and given a
                // listener below, but it stays invisible.
                if ((view.vennConfig as ConfigManager).infoConfig.isDropStore) {
                    view.quantityPicker.visibility = View.GONE
                }

                // The basket list is read from the State's current value at build time only; later
                // changes to the State do not update the divider decision.
                val cartItems = ((secondary as State<*>).value as BasketActions).basketItems
                // The divider is hidden only on the last item. With three items, index 2 hides it
                // and indices 0 and 1 show it; with an empty basket lastIndex is -1, so the
                // divider always shows.
                val isLastItem = index == cartItems.lastIndex
                val onFavouriteClick = tertiary as (Any?) -> Any?
                val clickCallback = BrandsActionCallback(onFavouriteClick, 20)
                val basketItem = primary as ProductBasketItem
                view.basketItem = basketItem
                // Builds the UI state for this product as seen from the cart, seeding its quantity
                // state from the basket item's own quantity, variation, note and selling plan.
                val uiState = view.productStateMapper.buildProductState(
                    basketItem.product,
                    false,
                    ProductQuantityState.Known(
                        basketItem.quantity,
                        basketItem.variationId,
                        basketItem.variation.variationName,
                        basketItem.note,
                        basketItem.sellingPlanId,
                        false,
                    ),
                    ScreenOrigin.CART,
                )
                // The cast assumes the mapper returns the Known quantity state it was given. Any
                // other subtype throws here.
                val quantityState = uiState.basketQuantity as ProductQuantityState.Known
                // Falls back to the first variation when the basket's variation id is not among
                // them. An empty variations list makes first() throw NoSuchElementException.
                val currentVariation =
                    uiState.variations.find { variation -> variation.id == basketItem.variationId }
                        ?: uiState.variations.first()
                // The bookmark click is bound even when bookmarks are off; only the visibility
                // steps below decide whether it can be seen.
                view.bookmarkView.bindWishlistClick(uiState.id, ClickCallback(24, clickCallback, uiState) as () -> Unit)
                view.subtitleTextView.text =
                    basketItem.product.getDisplayNameWithVariant(basketItem.variation)
                // Tapping anywhere on the card's container hands the card and the UI state to the
                // payload listener.
                view.clickableLayout.setOnClickListener(PayloadClickListener(2, view, uiState))
                // Text style shows the title text view as a tappable bookmark, and icon style
                // shows the bookmark view. Any other style value, or bookmarks switched off,
                // leaves both as the layout set them.
                if (
                    (view.vennConfig as ConfigManager).infoConfig.basketBookmarks &&
                    (view.vennConfig as ConfigManager).infoConfig.basketBookmarkStyle == "text"
                ) {
                    // Inside this branch basketBookmarks is already true, so this always makes the
                    // text view visible.
                    view.titleTextView.isVisible =
                        (view.vennConfig as ConfigManager).infoConfig.basketBookmarks
                    view.titleTextView.setOnClickListener(PayloadClickListener(3, clickCallback, uiState))
                } else if (
                    (view.vennConfig as ConfigManager).infoConfig.basketBookmarks &&
                    (view.vennConfig as ConfigManager).infoConfig.basketBookmarkStyle == "icon"
                ) {
                    view.bookmarkView.setVisibility(View.VISIBLE)
                }
                // The price is computed for the chosen variation and formatted through the
                // currency helper with the info config.
                val priceText = view.currencyUtils.format2(
                    (view.vennConfig as ConfigManager).infoConfig,
                    (view.priceCurrencyHandler as PriceCalculator).getPrice(
                        uiState.product,
                        (view.vennConfig as ConfigManager).infoConfig,
                        currentVariation,
                    ),
                    null,
                )
                view.priceTextView.text = priceText
                // The same current price goes to both price views; the sale state below decides
                // which of the two is shown.
                view.discountTextView.text = priceText
                view.variationButton.setTitle(currentVariation.name)
                // Only the first image is loaded. A null or empty image list leaves the image view
                // untouched.
                uiState.imagesList?.getOrNull(0)?.let {
                    view.imageView.loadImage(
                        it.url,
                        (view.vennConfig as ConfigManager).infoConfig.productAspectRatio,
                    )
                }
                view.dividerView
                    .setVisibility(
                        if (isLastItem) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        },
                    )
                // The picker is configured for the product before its maximum and quantity are
                // set.
                view.quantityPicker.setupForProduct(uiState)
                val maxQuantity = currentVariation.maxQuantity
                // The maximum is set before the quantity, so the quantity below is applied against
                // the current variation's limit.
                view.quantityPicker.setMaxQuantity(maxQuantity)
                // The stock notice shows once the basket quantity reaches the limit. With a
                // quantity of 5 and a maximum of 5 it is visible; with 4 it is gone.
                view.stockTextView.setVisibility(
                    if (quantityState.quantity >= maxQuantity) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    },
                )
                view.quantityPicker.setQuantity(quantityState.quantity)
                // Quantity changes are reported with this card, state and variation. The listener
                // is set after setQuantity, so the initial value is not delivered to it.
                view.quantityPicker.listener = ComposeActionHandler(view, uiState, currentVariation, 29) as (Int) -> Unit
                // On sale, the regular price becomes INVISIBLE and keeps its layout space, while
                // the discount, original price and badge become visible. Off sale, those three are
                // GONE and take no space.
                view.priceTextView.visibility =
                    if (currentVariation.isOnSale) View.INVISIBLE else View.VISIBLE
                view.discountTextView.visibility =
                    if (currentVariation.isOnSale) View.VISIBLE else View.GONE
                view.originalPriceTextView.visibility =
                    if (currentVariation.isOnSale) View.VISIBLE else View.GONE
                view.badgeTextView.visibility =
                    if (currentVariation.isOnSale) View.VISIBLE else View.GONE
                // The compare-at price is written to the original price view only for sale items;
                // off sale that view keeps its previous text but is hidden.
                if (currentVariation.isOnSale) {
                    view.originalPriceTextView.text =
                        view.currencyUtils.format2(
                            (view.vennConfig as ConfigManager).infoConfig,
                            (view.priceCurrencyHandler as PriceCalculator).getCompareAtPrice(
                                uiState.product,
                                (view.vennConfig as ConfigManager).infoConfig,
                                currentVariation,
                            ),
                            null,
                        )
                    // When percentage-off is shown, the original price keeps no strike-through
                    // (see the check after the bindings), and the discount text is built from the
                    // current price and the compare-at price, then given the sale style before
                    // display.
                    if ((view.vennConfig as ConfigManager).themeConfig.basketDisplayPercentageOff) {
                        (view.priceCurrencyHandler as PriceCalculator).getCompareAtPrice(
                            uiState.product,
                            (view.vennConfig as ConfigManager).infoConfig,
                            currentVariation,
                        )
                        // The badge text fills a string resource with a percentage derived from
                        // the current price and the compare-at price. When percentage-off is off,
                        // the badge keeps its existing text while still visible.
                        val discountText = view.context.getString(
                            2131953509,
                            StringResources.formatDiscountPercentage(
                                (view.priceCurrencyHandler as PriceCalculator).getPrice(
                                    uiState.product,
                                    (view.vennConfig as ConfigManager).infoConfig,
                                    currentVariation,
                                ),
                                (view.priceCurrencyHandler as PriceCalculator).getCompareAtPrice(
                                    uiState.product,
                                    (view.vennConfig as ConfigManager).infoConfig,
                                    currentVariation,
                                ),
                            ),
                        )
                        // The text is wrapped in a SpannableString so the sale style can add spans
                        // before it is shown on the badge.
                        val discountSpannable = SpannableString(discountText)
                        discountSpannable.applySaleStyle(discountText)
                        view.badgeTextView.text = discountSpannable
                    }
                }
                // Returns the fully themed and bound card. The caller owns the new view, since
                // nothing here keeps a reference to it.
                return view
            }
        }
    }
}
