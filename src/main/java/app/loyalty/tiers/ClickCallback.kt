package app.loyalty.tiers

import android.net.Uri
import android.util.Base64
import com.dorravex.model.api.BasketItem
import app.fragment.InstagramFeedFragment
import app.fragment2.InstagramPostFragment
import app.gallery2.GalleryFragment
import shoppable.ShoppableInstagramPost
import app.login3.LoginFragment
import app.navigation.LinkActionHandler
import app.theme.mapping.Router
import app.product.quantity.AddToBasketCoroutine
import app.product.quantity.QuantityPickerViewModel
import androidx.lifecycle.viewModelScope
import com.dorravex.android.main.MainActivity
import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.config.FooterLink
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.vlayout.LoyaltyTier
import com.dorravex.model.vlayout.VCategoryRow
import com.dorravex.model.vlayout.VCountdown
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import com.dorravex.model.vlayout.VImageWithPadding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shared no-argument action; [kind] selects what is done with [first] and [second]. */
class ClickCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    // Overload taking the item before its callback.
    constructor(kind: Int, second: Any?, first: Function1<*, *>) : this(kind, first, second)

    /**
     * Each kind expects fixed runtime types for first and second; a mismatch throws
     * ClassCastException at the cast.
     */
    override fun invoke() = when (kind) {
        0  -> { (first as Function1<String?, *>)((second as BlogPost).id); Unit }
        1  -> { (first as Function1<String?, *>)((second as Category).id); Unit }
        2  -> {
            val rv = second as VCategoryRow
            // The "recentlyViewed" row and a null categoryId never trigger the callback.
            if (rv.categoryId != "recentlyViewed") rv.categoryId?.let { (first as (String) -> Unit)(it) }
            Unit
        }
        3  -> { (first as Function1<LinkConfig?, *>)((second as VCountdown).link); Unit }
        // Clicking the already-selected carousel image does nothing.
        4  -> { if (!(second as VImageCarouselImageConfig).isSelected) (first as Function1<LinkConfig?, *>)(second.link); Unit }
        5  -> { (second as VImageWithPadding).link?.let { (first as Function1<LinkConfig, *>)(it) }; Unit }
        6  -> { (first as Function1<LinkConfig?, *>)((second as LoyaltyTier).link); Unit }
        // A missing productId is passed on as an empty string, not null.
        7  -> { (first as Function1<String, *>)((second as ProductRelation).productId ?: ""); Unit }
        8  -> { (first as Function1<String?, *>)((second as RelatedProduct).productId); Unit }
        // Kinds 9 to 17 are Intercom's own click handlers, merged into this class by the minifier;
        // they are kept in ClickCallbackLibraryCopies.kt (out of the build: they call the SDK's
        // internals) and nothing in the app uses them.
        in 9..17 -> throw IllegalArgumentException("kind $kind")
        // A post without products does nothing; otherwise its first product is opened.
        18 -> {
            (first as ShoppableInstagramPost).productIds.takeIf { it.isNotEmpty() }?.first()?.let { productId ->
                val fragment = second as InstagramFeedFragment
                (fragment.router as Router).showProductDetail(productId)
            }
            Unit
        }
        19 -> {
            // The post's first product is opened; a post without products does nothing.
            (first as ShoppableInstagramPost).productIds.takeIf { it.isNotEmpty() }?.first()?.let {
                ((second as InstagramPostFragment).router as Router).showProductDetail(it)
            }
            Unit
        }
        // Returns the first match or null rather than Unit.
        20 -> (first as Regex).find(second as CharSequence)
        21 -> { (first as (ProductVariationState) -> Unit)(second as ProductVariationState); Unit }
        // A null payload opens an empty URL with the link's title.
        22 -> { (first as LoginFragment).router.showWebView((second as FooterLink).payload ?: "", (second as FooterLink).title); Unit }
        23 -> { (first as MainActivity).mainViewModel.resetState(second as String); Unit }
        24 -> { (first as (ProductState) -> Unit)(second as ProductState); Unit }
        // The payload is sent as unwrapped Base64, percent-encoded for the query;
        // a null payload is sent as an empty string.
        25 -> { (first as LinkActionHandler).router.showWebView("https://api.shop-platform.example/shopify/authorized-url?url=" + Uri.encode(Base64.encodeToString(((second as LinkConfig).payload ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)), "", false, true, false); Unit }
        26 -> { (first as (Int?) -> Unit)((second as BasketItem).quantity); Unit }
        // Returns a count: gallery images first, then the given list's size, else 0.
        27 -> (first as GalleryFragment).mediaList.value?.imageConfigs?.size ?: (second as List<*>?)?.size ?: 0
        // Runs first, then second, in that order.
        28 -> { (first as Function0<Unit>)(); (second as Function0<Unit>)(); Unit }
        else -> { val vm = first as QuantityPickerViewModel; vm.viewModelScope.launch(Dispatchers.IO) { AddToBasketCoroutine(vm)() }; (second as () -> Unit)(); Unit }
    }
}
