/*
 * Wraps a BasketUpsell call in a three-argument function object that a composable host invokes
 * with a scope, a Composer and a changed-flags integer. Each instance holds the basket theme,
 * seven callbacks and a basket source. The constructor used fixes the tag, and invoke branches on
 * it only to decide where the BasketActions comes from. Both branches apply the same skip test and
 * the same full-width modifier, and invoke always returns Unit.
 */
package app.basket.footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import checkout.BasketActions
import com.dorravex.model.theme.basket.BasketTheme
import app.compose.call
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * The tag chooses how basketState is read: 0 uses a BasketActions given directly, and 1 reads a
 * State on each call, so the newest value is used.
 */
class BasketItemLambda private constructor(
    private val tag: Int,
    private val theme: BasketTheme?,
    private val basketState: Any?,
    private val onProductClicked: Function1<*, *>,
    private val onAddToWishlistClicked: Function1<*, *>,
    private val onSaveToWishlistClicked: Function1<*, *>,
    private val onAddToBasketClicked: Function1<*, *>,
    private val onQuantityUpdated: Function2<*, *, *>,
    private val onOpenButtonLinkerClicked: Function1<*, *>,
    private val onNumberPickerClicked: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Chosen when the caller passes a State. It sets tag 1 and, unlike the other constructor,
     * takes basketState as the last argument, so moving a call between the two overloads means
     * reordering its arguments.
     */
    constructor(
        theme: BasketTheme?,
        onProductClicked: Function1<*, *>,
        onAddToWishlistClicked: Function1<*, *>,
        onSaveToWishlistClicked: Function1<*, *>,
        onAddToBasketClicked: Function1<*, *>,
        onQuantityUpdated: Function2<*, *, *>,
        onOpenButtonLinkerClicked: Function1<*, *>,
        onNumberPickerClicked: Function1<*, *>,
        basketState: State<*>
    ) : this(1, theme, basketState, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked)

    /**
     * Chosen for a plain BasketActions, passed second. It sets tag 0, so the value captured here
     * is used on every invocation of this instance.
     */
    constructor(
        theme: BasketTheme?,
        basketState: BasketActions,
        onProductClicked: Function1<*, *>,
        onAddToWishlistClicked: Function1<*, *>,
        onSaveToWishlistClicked: Function1<*, *>,
        onAddToBasketClicked: Function1<*, *>,
        onQuantityUpdated: Function2<*, *, *>,
        onOpenButtonLinkerClicked: Function1<*, *>,
        onNumberPickerClicked: Function1<*, *>
    ) : this(0, theme, basketState, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked)

    /**
     * The same fillMaxWidth basketContent call appears in both branches; only the source of the
     * BasketActions differs.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The primary constructor is private, so tag is only ever 0 or 1, and the else branch
        // handles 1.
        when (tag) {
            0 -> {
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                // Skips only when bit 0 of the caller's flags is clear, bit 4 is set and the
                // composer reports skipping. The scope argument is never compared, so the flags
                // passed in alone decide whether the upsell is drawn again.
                if ((intValue and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    composer.call { BasketUpsell(modifier, theme, basketState as BasketActions, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked) }
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // The cast throws if the State holds null or anything other than a
                    // BasketActions.
                    val value = (basketState as State<*>).value as BasketActions
                    composer.call { BasketUpsell(modifier, theme, value, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked) }
                }
                return Unit
            }
        }
    }
}
