/*
 * Shows one bookmarked product as a list row. The row displays the product's name, one variation
 * and that variation's price, sale pricing and restock prompt. `init` runs in a fixed order: it
 * injects dependencies through this view's own Hilt component, inflates and styles the views from
 * theme config, then subscribes to wishlist item changes so every emission re-runs
 * `bindVariation`. `bind` stores the product and the requested variation id. `bindVariation` then
 * resolves the shown variation through `productVariant`: the selected one if found, else the first
 * in stock, else the first listed. Picking a variation in the picker updates `selectedVariationId`
 * and rebinds. Detaching from the window clears the subscription.
 */
package com.dorravex.android.feature.wishlist.bookmarks

import basket.BasketRepository

import app.basket2.AddToBasketResultHandler
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.support2.ColorUtils2
import com.dorravex.android.feature.basket.ProductVariationButton
import com.dorravex.android.feature.wishlist.R
import com.dorravex.android.feature.wishlist.databinding.ViewBookmarkWithVariationBinding
import com.dorravex.android.ui.cards.legacy.BookmarkView
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.shared.ImagePreferenceContext
import app.pricing.PriceFormatter
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import extensions.isPriceHidden
import injection.BookmarkComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.util.setHeightMultiplier
import app.pricing.discountPercentage
import app.navigation.VennNavigator
import currency.PriceCurrencyHandler
import app.productcard.ProductStateMapper
import app.brands.ActionCallback
import com.dorravex.model.shared.product.ProductState
import restock.RestockNotificationsRepository
import spans.applySaleStyle
import timber.log.Timber
import app.startup2.ThemeTypefaces
import config.VennConfig
import app.flow.collect.WishlistRepository

/**
 * Implements GeneratedComponentManager so that `init` can take its component from
 * `generatedComponent` and inject the fields below.
 */
class BookmarkWithVariationView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), GeneratedComponentManager<Any> {

  // Every injected field is set in `init` only outside edit mode, and the code below reads them
  // without checks.
  @Inject
  lateinit var vennConfig: VennConfig

  @Inject
  lateinit var router: VennNavigator

  @Inject
  lateinit var bookmarkRepository: WishlistRepository

  @Inject
  lateinit var basketRepository: BasketRepository

  @Inject
  lateinit var restockNotificationsRepository: RestockNotificationsRepository

  @Inject
  lateinit var addToBasketViewUtil: AddToBasketResultHandler

  @Inject
  lateinit var currencyUtils: PriceFormatter

  @Inject
  lateinit var imagePreferenceContext: ImagePreferenceContext

  @Inject
  lateinit var typefaces: ThemeTypefaces

  @Inject
  lateinit var priceCurrencyHandler: PriceCurrencyHandler

  @Inject
  lateinit var productStateMapper: ProductStateMapper

  // Stays null until `bind`, and the click handlers do nothing while it is null.
  var product: Product? = null
  // May name no variation of the product; `productVariant` then falls back instead of failing.
  var selectedVariationId: String? = null
  // Keeps injection to a single run per instance.
  private var injected = false
  private var componentManager: ViewComponentManager? = null
  // Holds the wishlist-change subscription made in `init` so that `onDetachedFromWindow` can clear
  // it.
  private val disposables: CompositeDisposable

  private lateinit var clickableLayout: ConstraintLayout
  private var tvNotifyMe: TextView? = null
  private lateinit var notifyMeProgressBar: ProgressBar
  private lateinit var originalPriceTextView: TextView
  private lateinit var subtitleTextView: TextView
  private lateinit var discountAmountTextView: TextView
  private lateinit var ivBookmark: BookmarkView
  private lateinit var ivProductImage: ImageView
  private lateinit var salePriceTextView: TextView
  private lateinit var priceTextView: TextView
  private var variationButton: ProductVariationButton? = null

  private val DEFAULT_INDEX = 0

  // Example: variations [A out of stock, B in stock] with `selectedVariationId` "X" give B. The
  // same list with "A" gives A even though it is out of stock. An empty list, or no product, gives
  // null.
  private val productVariant: ProductVariationConfig?
    get() {
      val product = product ?: return null
      val currentVariation = product.variations.find { variation ->
        variation.variationId == selectedVariationId
      }

      return currentVariation
        ?: product.firstVariationInStock
        ?: product.variations.getOrNull(DEFAULT_INDEX)
    }

  init {
    // Must come first, since every step below reads injected fields such as `vennConfig` and
    // `typefaces`.
    if (isInEditMode.not() && injected.not()) {
      injected = true
      (generatedComponent() as BookmarkComponent).inject(this)
    }

    disposables = CompositeDisposable()

    // Inflated with `attachToRoot` false and then added explicitly, so the child is attached
    // exactly once.
    val view = LayoutInflater.from(context).inflate(
      R.layout.view_bookmark_with_variation,
      this,
      false
    )

    addView(view)

    val binding = ViewBookmarkWithVariationBinding.bind(view)
    clickableLayout = binding.root
    tvNotifyMe = binding.tvNotifyMe
    notifyMeProgressBar = binding.pbNotifyMe
    originalPriceTextView = binding.tvProductOriginalPrice
    subtitleTextView = binding.tvProductSubtitle
    discountAmountTextView = binding.tvDiscountAmount
    ivBookmark = binding.ivBookmark
    ivProductImage = binding.ivProductImage
    salePriceTextView = binding.tvSalePrice
    priceTextView = binding.tvProductPrice
    variationButton = binding.variationButton

    // Sets the layout params from the XML attributes passed to the constructor.
    getRootView().layoutParams = LayoutParams(context, attrs)

    vennConfig.themeConfig.basketCellPriceFontType?.let {
      typefaces.getTypefaceByName(it)?.let { typeface ->
        priceTextView.typeface = typeface
        originalPriceTextView.typeface = typeface
        discountAmountTextView.typeface = typeface
      }
    }

    vennConfig.themeConfig.basketCellPriceFontSize?.let {
      // Truncates fractional sizes, so 14.7 becomes 14f. The `textSize` setter reads the value as
      // sp.
      val size = it.toInt().toFloat()
      priceTextView.textSize = size
      originalPriceTextView.textSize = size
      discountAmountTextView.textSize = size
    }

    // Falls back to black when the configured colour string cannot be parsed.
    vennConfig.themeConfig.basketCellPriceFontColor?.color?.let { color ->
      priceTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
      originalPriceTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
      discountAmountTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
    }

    // Runs after the basket price colour, so the sale colour wins for the original-price and
    // discount views. The current price keeps the basket colour.
    vennConfig.themeConfig.saleColor?.color?.let { color ->
      originalPriceTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
      discountAmountTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
    }

    vennConfig.themeConfig.basketCellProductTitleFontType?.let {
      typefaces.getTypefaceByName(it)?.let { typeface ->
        subtitleTextView.typeface = typeface
      }
    }

    vennConfig.themeConfig.basketCellProductTitleFontSize?.let {
      subtitleTextView.textSize = it.toInt().toFloat()
    }

    vennConfig.themeConfig.basketCellProductTitleFontColor?.color?.let { color ->
      subtitleTextView.setTextColor(ColorUtils2.parseColorOrDefault(Color.BLACK, color))
    }

    // Applied unconditionally, so a false config value turns caps off.
    subtitleTextView.isAllCaps = vennConfig.themeConfig.basketCellCapitalizeProductTitle

    // Tapping anywhere on the row opens product detail by id, once a product is bound.
    clickableLayout.setOnClickListener { product?.let { router.showProductDetail(it.id) } }
    // The notify-me action works on whichever variation `productVariant` currently resolves to.
    tvNotifyMe?.setOnClickListener { updateRestockState() }
    // Sizes the image's height from the configured multiplier, relative to the row's layout.
    setHeightMultiplier(clickableLayout, R.id.ivProductImage, vennConfig.infoConfig.heightMultiplier)
    // ORs in the flag so the other paint flags survive; the original price always shows struck
    // through.
    originalPriceTextView.paintFlags = originalPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    // Rebind whenever the bookmarks change
    bookmarkRepository.itemChanges
      .onErrorResumeNext { Observable.empty() }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ bindVariation() }, { Timber.e(it) })
      .let(disposables::add)

    // The flag passed in is always false for this row.
    variationButton?.setupUsingTagTheme(false)

    // Passes `onVariationSelected` as the picker's callback, so a choice flows back into this row.
    variationButton?.setOnClickListener {
      product?.let {
        router.toVariationPicker(it, ::onVariationSelected)
      }
    }
  }

  // Stores only the id; `productVariant` looks the variation up again on each bind.
  private fun onVariationSelected(variant: ProductVariationConfig) {
    selectedVariationId = variant.variationId

    bindVariation()
  }

  /**
   * Binds a bookmarks row: the product, its bookmarked variation, and the bookmark icon, whose tap
   * passes the product's state to [onWishlistClick].
   */
  fun bind(product: Product, variationId: String?, onWishlistClick: (ProductState) -> Unit) {
    // Both fields must be set before `bindVariation`, which reads them through `productVariant`.
    this.product = product
    selectedVariationId = variationId
    // The product's name in the title view that init styles with the basket cell's title theme.
    subtitleTextView.text = product.name
    ivBookmark.bindWishlistClick(product.id) { ActionCallback(onWishlistClick, this, product, 21).invoke() }
    bindVariation()
  }

  // When no variation resolves, nothing is updated and the views keep their previous content.
  fun bindVariation() {
    val curVariation = productVariant?.toProductVariationState()

    if (curVariation != null) {
      // Uses the first option's value as the button title, or an empty title when there is none.
      variationButton?.setTitle(curVariation.option1?.value ?: "")
      // A `maxQuantity` of 0 or less counts as out of stock. The button image is shown only then.
      val inStock = curVariation.maxQuantity > 0
      variationButton?.let { button ->
        button.imageVisible = inStock.not()
        Timber.d("Attributes was null")
      }

      // Formats the variation's price through `infoConfig`, with no explicit currency code.
      val price = currencyUtils.format2(
        infoConfig = vennConfig.infoConfig,
        decimal = priceCurrencyHandler.getPrice(product, vennConfig.infoConfig, curVariation),
        currencyCode = null
      )

      priceTextView.text = price
      // Both price views get the same text. The visibility rules below decide which one appears.
      salePriceTextView.text = price
      // Out of stock: the notify-me view shows only when restock notifications are enabled.
      if (curVariation.maxQuantity <= 0) {
        if (vennConfig.infoConfig.restockNotifications.not()) {
          // `isInvisible` keeps the view's space in the layout, unlike GONE.
          tvNotifyMe?.isInvisible = true
        } else {
          val variation = productVariant
          val product = product
          // The label reflects whether a restock alert is already selected for this product and
          // variation pair.
          if (product != null && variation != null) {
            val selected = restockNotificationsRepository.isRestockSelected(
              productId = product.id,
              variantId = variation.variationId
            )
            if (selected) {
              tvNotifyMe?.setText(2131953563)
            } else {
              tvNotifyMe?.setText(2131953453)
            }
          }
          val isPriceHidden = product?.isPriceHidden(vennConfig) ?: false
          // Hidden whenever the product's price is hidden, even though restock is enabled.
          tvNotifyMe?.isVisible = isPriceHidden.not()
        }
      } else {
        product?.isPreview(vennConfig.infoConfig)

        product?.isPriceHidden(vennConfig)

        // In stock, so there is nothing to be notified about.
        tvNotifyMe?.isInvisible = true
      }

      product?.let { product ->
        val isPriceHidden = product.isPriceHidden(vennConfig)

        // Example: price hidden → GONE. On sale → INVISIBLE, keeping the slot while
        // `priceTextView` shows the same price beside the struck original. Otherwise → VISIBLE.
        salePriceTextView.visibility = when {
          isPriceHidden -> View.GONE
          curVariation.isOnSale -> View.INVISIBLE
          else -> View.VISIBLE
        }
        // The variation picker is hidden together with the price.
        variationButton?.isVisible = isPriceHidden.not()
      }

      // These three views appear only for sale variations. Off sale, only `salePriceTextView`
      // shows the price.
      priceTextView.isVisible = curVariation.isOnSale
      originalPriceTextView.isVisible = curVariation.isOnSale
      discountAmountTextView.isVisible = curVariation.isOnSale

      if (curVariation.isOnSale) {
        // The compare-at price goes into the struck-through view.
        originalPriceTextView.text = currencyUtils.format2(
          infoConfig = vennConfig.infoConfig,
          decimal = priceCurrencyHandler.getCompareAtPrice(product, vennConfig.infoConfig, curVariation),
          currencyCode = null
        )

        // The percentage is computed from the current and compare-at prices, put into the short
        // "off" string and given the sale span style.
        if (vennConfig.themeConfig.basketDisplayPercentageOff) {
          context.getString(
            R.string.percentage_off_short,
            discountPercentage(
              currentPrice = priceCurrencyHandler.getPrice(product, vennConfig.infoConfig, curVariation),
              compareAtPrice = priceCurrencyHandler.getCompareAtPrice(product, vennConfig.infoConfig, curVariation)
            )
          ).let { text ->
            SpannableString(text).apply {
              applySaleStyle(text)
            }
          }.let { discountAmountTextView.text = it }
        }
      }

      product?.vendor?.let { _ ->

      }
    }
  }

  // When the product and variation both resolve, hides the notify-me view and shows the progress
  // bar in its place. Otherwise it does nothing.
  fun updateRestockState() {
    val product = product
    val variation = productVariant

    if (product != null && variation != null) {
      restockNotificationsRepository.isRestockSelected(
        productId = product.id,
        variantId = variation.variationId
      )
      tvNotifyMe?.isInvisible = true
      notifyMeProgressBar.isVisible = true
    }
  }

  // Creates the component manager lazily on the first call and reuses it afterwards.
  override fun generatedComponent(): Any {
    if (componentManager == null) {
      componentManager = ViewComponentManager(this, false)
    }
    return componentManager!!.generatedComponent()
  }

  // Clears the subscription before the superclass detach runs, so no further emissions rebind this
  // view.
  override fun onDetachedFromWindow() {
    disposables.clear()
    super.onDetachedFromWindow()
  }
}
