/*
 * Composes a wishlist upsell block: a column with a title label followed by a product list, styled
 * from the optional WishlistTheme and from the AppConfig obtained through
 * AppConfigLocal.LocalAppConfig. render first folds changed and a check on each argument into a
 * dirty mask with one three-bit slot per parameter. That mask decides whether the body runs or the
 * else branch keeps the caller's modifier. Inside the body, parts of the mask go to
 * ProductListLayout along with the products and all seven callbacks. Finally, a
 * WishlistComposableLambda with the same arguments is attached to the object composerImpl.t()
 * returns, when there is one.
 */
package app.wishlist2

import androidx.compose.runtime.Composer
import app.config.AppConfig
import app.config.AppConfigLocal
import app.di.ConfigManager
import app.encoding.TextLabel
import app.loyalty.tiers.WishlistComposableLambda
import app.product.getProductCellOptions
import app.product.ui.ProductListLayout
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.wishlist.WishlistTheme

object WishlistSection {

        public fun render(modifier: A0.q_2,
                            products: List<*>,
                            theme: WishlistTheme?,
                            onProductClicked: Function1<*, *>,
                            onAddToWishlistClicked: Function1<*, *>,
                            onAddToBasketClicked: Function1<*, *>,
                            onSubscribeToRestockNotification: Function1<*, *>,
                            onQuantityUpdated: Function2<*, *, *>,
                            onOpenButtonLinkerClicked: Function1<*, *>,
                            onNumberPickerClicked: Function1<*, *>,
                            composer: Composer?,
                            changed: Int) {
            // composer is cast without a null check, so a null composer or one of another type
            // throws here.
            val composerImpl = composer as n0.o_2
            composerImpl.a0(-1738877002)
            // the modifier slot is always marked as unchanged
            var dirty: Int = changed or 6
            // changed holds a three-bit slot per parameter; when a slot has neither of its two
            // flags, composerImpl.i on that argument picks the higher flag (32 for products) if it
            // returns true, and the lower flag (16) otherwise.
            if (changed and 48 == 0) {
               dirty = dirty or if (composerImpl.i(products)/* products */) 32 else 16
            }
            if (changed and 384 == 0) {
               dirty = dirty or if (composerImpl.i(theme)/* theme */) 256 else 128
            }
            if (changed and 3072 == 0) {
               dirty = dirty or if (composerImpl.i(onProductClicked)/* onProductClicked */) 2048 else 1024
            }
            if (changed and 24576 == 0) {
               dirty = dirty or if (composerImpl.i(onAddToWishlistClicked)/* onAddToWishlistClicked */) 16384 else 8192
            }
            if (changed and 196608 == 0) {
               dirty = dirty or if (composerImpl.i(onAddToBasketClicked)/* onAddToBasketClicked */) 131072 else 65536
            }
            if (changed and 1572864 == 0) {
               dirty = dirty or if (composerImpl.i(onSubscribeToRestockNotification)/* onSubscribeToRestockNotification */) 1048576 else 524288
            }
            if (changed and 12582912 == 0) {
               dirty = dirty or if (composerImpl.i(onQuantityUpdated)/* onQuantityUpdated */) 8388608 else 4194304
            }
            if (changed and 100663296 == 0) {
               dirty = dirty or
                        if (composerImpl.i(onOpenButtonLinkerClicked)/* onOpenButtonLinkerClicked */) {
                           67108864
                        }
                        else {
                           33554432
                        }
            }
            if (changed and 805306368 == 0) {
               dirty = dirty or
                        if (composerImpl.i(onNumberPickerClicked)/* onNumberPickerClicked */) {
                           536870912
                        }
                        else {
                           268435456
                        }
            }
            // when composing, the default modifier replaces the passed one
            val currentModifier: A0.q_2
            // Equality needs every slot to carry its lower flag (16, 128 and so on up to
            // 268435456, plus bit 1 from the 6 above) with bit 0 clear; a slot holding only its
            // higher flag, or a false composerImpl.C(), makes the body run.
            if ((dirty and 306783379) != 306783378 || !composerImpl.C()) {
               currentModifier = A0.q_2.a
               val config = composerImpl.k(AppConfigLocal.LocalAppConfig) as AppConfig
               // Both reads take the same title padding, and only its top value is passed, in two
               // argument positions; a null anywhere along the chain yields 0f.
               val padding = theme?.wishlistUpsell?.title?.padding
               val padding2 = theme?.wishlistUpsell?.title?.padding
               val paddinged =
                  androidx.compose.foundation.layout.a_2.p( currentModifier,
                     0f,
                    padding?.top?.toFloat() ?: 0f,
                     0f,
                    padding2?.top?.toFloat() ?: 0f, 5,  )
               val column2 = P.y_2.a(P.l.c, A0.d_2.m,  composerImpl,0,  )
               val key2 = composerImpl.P
               val map2 = composerImpl.m()
               val modifier6 = A0.a_2.c( composerImpl, paddinged )
               val setCompose = Z0.j_2.b
               composerImpl.c0()
               if (composerImpl.O) {
                  composerImpl.l(setCompose)
               }
               else {
                  composerImpl.m0()
               }
               n0.b_2.A( composerImpl, column2, Z0.j_2.f)
               n0.b_2.A( composerImpl, map2, Z0.j_2.e)
               val setCompose2 = Z0.j_2.g
               if (composerImpl.O || composerImpl.M() != key2) {
                  A2.a_2.v(key2,  composerImpl, key2, setCompose2)
               }
               n0.b_2.A( composerImpl, modifier6, Z0.j_2.d)
               val text = theme?.wishlistUpsell?.title?.text
               composerImpl.Y(2041977707)
               // Theme title text wins; otherwise the text comes from the string resource whose id
               // is given here.
               val upsellTitle: String =
                  (text
                     ?: y.a_2.e1( composerImpl, 2131951731 /* R.string.add_to_wish_list */))
               composerImpl.p(false)
               val title2: LabelTheme?
               if (theme != null) {
                  val title = theme.wishlistUpsell?.title
                  if (title != null) {
                     val padding3 = theme.wishlistUpsell?.title?.padding
                     title2 = title.copy(
                        padding = padding3?.copy(0)
                           ?: Padding()
                     )
                  }
                  else {
                     title2 = null
                  }
               }
               else {
                  title2 = null
               }
               TextLabel(null,
                  null,
                  0,
                  0,
                  upsellTitle,
                  title2,
                  null,
                  null,
                  null,
                  null,
                  false, 0, null,  composerImpl,
                  0,  0, 32719)
               // modifier8 becomes the list's modifier and hero is passed later in the argument
               // list; both derive from currentModifier, not from the modifier parameter.
               val modifier8 = androidx.compose.foundation.layout.d_2.g(currentModifier, 350f)
               val hero = androidx.compose.foundation.layout.d_2.t(currentModifier, 180f)
               val orientation = ProductCardOrientation.VERTICAL
               val orientation2 = L.t0_2.Horizontal
               // Cell options are computed for vertical cards, the same orientation that is passed
               // to ProductListLayout.
               val options = getProductCellOptions(config,  orientation)
               // config must also be a ConfigManager, or the styles cast throws. Products and all
               // seven callbacks pass through unchanged. The packed integers forward slices of
               // dirty; for example, dirty shr 24 and 126 moves the flags of the last two
               // callbacks down to the low bits.
               ProductListLayout(modifier8,
                  false, null, null, products,  orientation, orientation2,
                  VennStyles.getStyle((config as ConfigManager).styles, ScreenConfigurations.ProductGridCell), null,  options,
                  false,  hero, null,
                  onProductClicked, onAddToWishlistClicked, onAddToBasketClicked,
                  onSubscribeToRestockNotification, onQuantityUpdated, ButtonColor.Default, null,
                  onOpenButtonLinkerClicked, onNumberPickerClicked,  composerImpl,1772598 or (dirty shl 9 and 57344),
                  (dirty and 7168) or 100663344 or (dirty and 57344)
                          or (dirty and 458752) or (dirty and 3670016) or (dirty and 29360128), dirty shr 24 and 126, 529668)
               composerImpl.p(true)
            }
            else {
               // In this branch the body does not run, and the caller's modifier is kept.
               composerImpl.S()
               currentModifier = modifier
            }
            // The stored WishlistComposableLambda captures currentModifier, every other argument
            // and the original changed value rather than dirty.
            val endRestartGroup = composerImpl.t()
            if (endRestartGroup != null) {
               endRestartGroup.d = WishlistComposableLambda(currentModifier, products, theme, onProductClicked, onAddToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, changed,  2 )
            }
         }
}
