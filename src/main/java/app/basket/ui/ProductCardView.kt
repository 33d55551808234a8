package app.basket.ui

import views.BaseProductView
import config.VennConfig
import currency.PriceCurrencyHandler
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.productcard.ProductStateMapper
import app.pricing.PriceFormatter
import app.theme.mapping.Router
import app.theme.mapping.Typefaces
import basket.BasketRepository
import app.flow.collect.WishlistRepository
import com.dorravex.android.feature.basket.ProductVariationButton
import com.dorravex.android.feature.basket.QuantityPickerView
import com.dorravex.android.ui.cards.legacy.BookmarkView
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ProductBasketItem

/**
 * Card view for one basket product. Every lateinit property, both the collaborators and the child
 * views, must be assigned before it is first read, or Kotlin throws
 * UninitializedPropertyAccessException. Nothing in this class assigns them, so whoever creates the
 * view has to set all of them first. The constructor passes featureFlags straight to
 * BaseProductView along with the usual Android view arguments, so its meaning is defined there.
 */
class ProductCardView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    featureFlags: Int = 0
) : BaseProductView(context, attrs, defStyleAttr, defStyleRes, featureFlags) {

    /**
     * The VennConfig
     */
    lateinit var vennConfig: VennConfig

    /**
     * The Typefaces to use for the component
     */
    lateinit var typefaces: Typefaces

    /**
     * The BasketRepository to use for the component
     */
    lateinit var basketRepository: BasketRepository

    /**
     * The BookmarkRepository to use for the component
     */
    lateinit var bookmarkRepository: WishlistRepository

    /**
     * The CurrencyUtils to use for the component
     */
    lateinit var currencyUtils: PriceFormatter

    /**
     * The corresponding Router
     */
    lateinit var router: Router

    /**
     * The ImagePreferenceContext to use for the component
     */
    lateinit var imagePreferenceContext: ImagePreferenceContext

    /**
     * The PriceCurrencyHandler to use for the component
     */
    lateinit var priceCurrencyHandler: PriceCurrencyHandler

    /**
     * The ProductStateMapper to map the product state
     */
    lateinit var productStateMapper: ProductStateMapper

    /**
     * The ProductBasketItem to use for the component
     */
    lateinit var basketItem: ProductBasketItem

    /**
     * The ClickableLayout of the component
     */
    lateinit var clickableLayout: ConstraintLayout

    /**
     * The ImageView of the component
     */
    lateinit var imageView: ImageView

    /**
     * The ProductVariationButton of the component
     */
    lateinit var variationButton: ProductVariationButton

    /**
     * The QuantityPickerView of the component
     */
    lateinit var quantityPicker: QuantityPickerView

    /**
     * The OriginalPrice TextView of the component
     */
    lateinit var originalPriceTextView: TextView

    /**
     * The Title TextView of the component
     */
    lateinit var titleTextView: TextView

    /**
     * The Price TextView of the component
     */
    lateinit var priceTextView: TextView

    /**
     * The Subtitle TextView of the component
     */
    lateinit var subtitleTextView: TextView

    /**
     * The Badge TextView of the component
     */
    lateinit var badgeTextView: TextView

    /**
     * The BookmarkView of the component
     */
    lateinit var bookmarkView: BookmarkView

    /**
     * The Discounted TextView of the component
     */
    lateinit var discountTextView: TextView

    /**
     * The Stock TextView of the component
     */
    lateinit var stockTextView: TextView

    /**
     * The Divider View of the component
     */
    lateinit var dividerView: View

}
