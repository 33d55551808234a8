/*
 * Acts as a one-argument callback whose behaviour is picked by kind, with the five constructor
 * values cast to different types in each branch. Kinds 0 to 2 return a copied page state that adds
 * freshly mapped product states under a recommendation key. Kind 3 builds a FrameLayout of
 * positioned, animated hotspot views. Kinds 5 and 6 each add three content items to a lazy list.
 * Kind 4 always throws, and every other kind routes a variation selection to one of two callbacks.
 * Because each constructor value is cast only when its branch runs, a value of the wrong type
 * fails at that point rather than at construction.
 */
package app.data.loaders

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.AndroidAttributesConfig
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector
import app.booking.ui.ThemedSlotLambda
import app.booking.ui.ComposeLambdaHost
import app.compose.screens.ScreenContentLambda
import app.compose.screens.ScreenContentRenderer
import app.click2.StringClickListener
import app.hotspot.HotspotView
import com.dorravex.android.R
import app.ui.binding.ImageOverlayBinding
import app.passcode.ViewState
import app.productpage.ProductPageViewModel
import app.productpage.PdpState
import app.util.dpToPx
import androidx.viewbinding.ViewBindings
import app.storepassword.StorePasswordData
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.collections.plus
import java.util.HashMap
import app.api.ProductVariationsExt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.composableOf1

/**
 * The constructor values first to fifth have no fixed meaning. For example, kind 5 reads them as a
 * Modifier, a theme, a ViewState and two callbacks, while the selection branch reads a config, a
 * product state, a selector and two callbacks.
 */
class MultiActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val state = p1 as PageData
                val prev = state.recommendedListState
                // Only a category's recommendations come with a label.
                val key = ProductRecommendationKey(first as String, second as String?)
                val products = third as List<Product>
                // Each product goes through the view model's productStateMapper. It counts as
                // wishlisted when the fifth map holds a non-null value under its id, so a key
                // mapped to null counts as absent.
                val states = products.map { product ->
                    val hasWishlist = (fifth as HashMap<Any?, Any?>)[product.id] != null
                    (fourth as PageViewModel).productStateMapper.buildProductState(
                        product,
                        hasWishlist
                    )
                }
                // p1 is not modified. The copy combines the previous recommendations with the new
                // key-to-states pair through plus, and the result is returned for the caller to
                // keep.
                return state.copy(recommendedListState = prev + (key to states))
            }

            1 -> {
                // ProductPageViewModel.updateUiState hands in the product page's whole state; the
                // recommendations go into its page data.
                val pdpState = p1 as PdpState
                val state = pdpState.data
                val prev = state.recommendedListState
                // A product page module's recommendations come without a label.
                val key = ProductRecommendationKey(first as String, second as String?)
                val products = third as List<Product>
                val states = products.map { product ->
                    val hasWishlist = (fifth as HashMap<Any?, Any?>)[product.id] != null
                    (fourth as ProductPageViewModel).productStateMapper.buildProductState(
                        product,
                        hasWishlist
                    )
                }
                // Two levels are copied: the page data gets the new recommendations, and the
                // product page state gets that new data, leaving the input object untouched.
                return pdpState.copy(data = state.copy(recommendedListState = prev + (key to states)))
            }

            2 -> {
                val state = p1 as PageData
                val prev = state.recommendedListState
                // The steps are the same as kind 0. The only difference is the view model class
                // that the fourth value is cast to before its mapper is used.
                val key = ProductRecommendationKey(first as String, second as String?)
                val products = third as List<Product>
                val states = products.map { product ->
                    val hasWishlist = (fifth as HashMap<Any?, Any?>)[product.id] != null
                    (fourth as app.homepage.PageViewModel).productStateMapper.buildProductState(
                        product,
                        hasWishlist
                    )
                }
                return state.copy(recommendedListState = prev + (key to states))
            }

            3 -> {
                val context = p1 as Context
                // The fifth value holds the container size as an IntSize. Its width and height are
                // the bases for every hotspot position and margin below.
                val sizeState = fifth as MutableState<IntSize>
                val windowW = sizeState.value.width
                val windowH = sizeState.value.height
                val context2 = first as Context
                val container = FrameLayout(context2)
                // A null hotspot list adds no views, so an empty container is returned.
                var hotspots = second as ArrayList<ProductVariationsExt>?

                hotspots?.forEach { hotspot ->
                    val xPercent = hotspot.x ?: return@forEach
                    // A hotspot that lacks either coordinate is skipped and gets no view.
                    val yPercent = hotspot.y ?: return@forEach

                    val hotspotView = HotspotView(context2, null, 0, 0)
                    val hotspotView2 = hotspotView
                    val view = LayoutInflater.from(hotspotView2.context)
                        .inflate(R.layout.product_hotspot_item, hotspotView2, false)
                    hotspotView2.addView(view)

                    // Both child views are required; the first missing one is reported by name
                    var missingId = 2131362909
                    if ((ViewBindings.findChildViewById<View>(view, 2131362909) as ImageView?) != null) {
                        missingId = R.id.imgHotspot
                        val imgHotspot = ViewBindings.findChildViewById<View>(view, R.id.imgHotspot) as ImageView?
                        if (imgHotspot != null) {
                            hotspotView2.binding = ImageOverlayBinding(
                                (view as FrameLayout),
                                imgHotspot,
                                1
                            )

                            // Both scale animators start as soon as the view is bound, before it
                            // is added to the container.
                            val scaleX = hotspotView2.createAnimator(View.SCALE_X)
                            val scaleY = hotspotView2.createAnimator(View.SCALE_Y)
                            scaleX.start()
                            scaleY.start()

                            // Percentage mode scales the coordinates by the container size
                            val left = if (hotspot.isPercentage) xPercent / 100.0 * windowW else xPercent / windowW * windowW
                            // In percentage mode, x = 25 on a container 400 px wide gives left =
                            // 100.0, and y is scaled by the height in the same way.
                            val top = if (hotspot.isPercentage) yPercent / 100.0 * windowH else windowH * (yPercent / windowH)

                            val layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The view is pulled back by 14 dp, converted to pixels, on each axis
                            // from the computed point.
                            layoutParams.topMargin = top.toInt() - 14.dpToPx()
                            // Layout direction 1 is right-to-left, and there the offset is
                            // measured from the right edge. For example, width 400 and left 100
                            // give a right margin of 300 minus 14 dp in pixels.
                            if (TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == 1) {
                                layoutParams.rightMargin = (windowW - left.toInt()) - 14.dpToPx()
                            } else {
                                layoutParams.marginStart = left.toInt() - 14.dpToPx()
                            }
                            hotspotView2.isClickable = true
                            // A primary target takes precedence and wires the third callback with
                            // mode 0. A secondary target alone wires the fourth callback with mode
                            // 1. With neither target, the view is clickable but has no listener.
                            when {
                                hotspot.primaryTarget != null -> {
                                    hotspotView2.setOnClickListener(StringClickListener(third as (String) -> Unit, hotspot, 0))
                                }

                                hotspot.secondaryTarget != null -> {
                                    hotspotView2.setOnClickListener(StringClickListener(fourth as (String) -> Unit, hotspot, 1))
                                }
                            }
                            container.addView(hotspotView, layoutParams)
                            return@forEach
                        }
                    }
                    // This is reached only when a child lookup fails. The exception escapes
                    // forEach and invoke, so no container is returned for any of the hotspots.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                }
                return container
            }

            // Kind 4 has no behaviour, and any call with it throws with the message "case 4".
            4 -> throw IllegalArgumentException("case " + kind)

            5 -> {
                val lazy = p1 as LazyListScope
                val theme = second as StorePasswordTheme
                val modifier = first as Modifier
                // The three items appear in the list in the order these item calls run. The
                // ViewState cast below is shared by the second and third items.
                lazy.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        -1120262295,
                        true,
                        ScreenContentLambda(24, modifier, theme)
                    ))
                )

                val viewState = (third as ViewState)

                lazy.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        -1644498030,
                        true,
                        ScreenContentLambda(25, theme, viewState)
                    ))
                )

                // The third item also receives the fourth and fifth values as no-argument
                // callbacks, along with the same ViewState and theme.
                lazy.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        -350079183,
                        true,
                        ScreenContentRenderer(
                            viewState,
                            theme,
                            fourth as kotlin.jvm.functions.Function0<kotlin.Unit?>,
                            fifth as kotlin.jvm.functions.Function0<kotlin.Unit?>,
                            15
                        )
                    ))
                )
                return kotlin.Unit
            }

            6 -> {
                val lazy2 = p1 as LazyListScope
                val theme = first as StorePasswordTheme

                lazy2.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        1198670896,
                        true,
                        ThemedSlotLambda(theme, 28)
                    ))
                )

                // The same MutableState instance goes to both the second and third items, so both
                // work from one shared value.
                val scrollState = second as MutableState<*>

                lazy2.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        -2015214937,
                        true,
                        ScreenContentLambda(23, scrollState, theme)
                    ))
                )

                // The third item takes the third value as a one-argument callback, the fourth as
                // StorePasswordData and the fifth as a no-argument callback.
                lazy2.item(
                    content = composableOf1<LazyItemScope>(composableLambdaInstance(
                        1721768296,
                        true,
                        ComposeLambdaHost(
                            third as kotlin.jvm.functions.Function1<Any?, Any?>,
                            fourth as StorePasswordData,
                            fifth as kotlin.jvm.functions.Function0<kotlin.Unit?>,
                            theme,
                            scrollState
                        )
                    ))
                )
                return kotlin.Unit
            }

            else -> {
                val original = p1 as ProductVariationState
                // An in-stock variation, or any variation when the config allows selecting
                // out-of-stock ones, goes straight to the fourth callback.
                if (original.isInStock || (first as AndroidAttributesConfig).allowSelectingOutOfStock) {
                    (fourth as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(original)
                } else {
                    // Otherwise the product state decides. A preview whose selector allows preview
                    // selection still passes the variation to the fourth callback. Every other
                    // case sends the product state, possibly null, to the fifth callback. For
                    // example, an out-of-stock variation with the config disallowing it and a
                    // non-preview state ends in fifth(state).
                    val state = second as ProductState?
                    if (state != null && state.isPreview) {
                        val selector = third as VSingleVariationSelector
                        // The flag must be exactly true. Null options or a null flag fall through
                        // to the fifth callback.
                        if (selector.options?.canSelectInPreview == true) {
                            (fourth as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(original)
                        } else {
                            (fifth as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(state)
                        }
                    } else {
                        (fifth as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(state)
                    }
                }
                return kotlin.Unit
            }
        }
    }
}
