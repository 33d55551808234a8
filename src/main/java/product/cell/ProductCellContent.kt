/*
 * Renders the content of a product cell inside a box scope, using one of three layouts picked by
 * variant. Each layout first runs the same skip check and then draws an image carousel with its
 * own overlay. It then places one badge for each configured corner tag, aligned by that tag's
 * alignment, and adds action and tag areas driven by options and state. The three private
 * renderers share only the constructor values and the composer, and invoke is their single entry
 * point. The composer must be a non-null o_2, since every renderer casts it, and the Y/p and
 * c0/p(true) calls nest and must stay balanced.
 */
package product.cell

import A0.q_2
import P.l
import P.x_2
import P.y0_2
import P.y_2
import alignment.BoxScopeAlignment
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import basket.AccountTextField
import app.product.ui2.ProductImageCarouselKt
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import configlocal.AppConfigLocal
import app.di.ConfigManager
import cornertag.CornerTagComposables
import app.product.cell.CornerTagContent
import kotlin.jvm.functions.Function3
import label.ResultKt
import n0.o_2
import app.product.compose.ProductClickLambda
import app.product.compose2.ProductLambda
import v0.c_2
import wishlist.WishlistButton

/**
 * Holds everything a cell needs as read-only properties and acts as a lambda over (x_2, Composer?,
 * Int). The three callbacks are wired to the same state this cell shows. Any variant other than 0
 * or 1, negatives included, falls through to the third layout. theme may be null, in which case
 * the carousel gets a null swipe config and the notify-me label gets a null theme.
 */
class ProductCellContent(
    val theme: ProductCellTheme?,
    val options: ProductCellOptions,
    val state: ProductState,
    val origin: ScreenOrigin,
    val onNotifyMeClick: (ProductState) -> Unit,
    val onAddToBasketClick: (ProductState) -> Unit,
    val onAddToWishlistClick: (ProductState) -> Unit,
    val variant: Int,
) : Function3<x_2, Composer?, Int, Unit> {

    /**
     * Dispatches on variant alone and passes box, composer and changed through unchanged, so each
     * renderer does its own skip check.
     */
    override fun invoke(box: x_2, composer: Composer?, changed: Int) {
        when (variant) {
            0 -> renderVariantZero(box, composer, changed)
            1 -> renderVariantOne(box, composer, changed)
            else -> renderVariantTwo(box, composer, changed)
        }
    }

    /**
     * First layout: the overlay is wired to onNotifyMeClick and corner tags are drawn as
     * CornerTagBadge. An overlay-tags row is drawn whether or not options.isTagsEnabled is set,
     * and a bottom action row is drawn only when a basket or wishlist action is enabled.
     */
    private fun renderVariantZero(box: x_2, composer: Composer?, changed: Int) {
        // Skip when the box scope is unchanged and the composer allows skipping.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).g(box)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as o_2).C()) {
            composer.S()
            return
        }
        // theme is read once into t, so the carousel, buttons and labels below all use the same
        // reference.
        val t = theme
        val imageSwipeConfig: ImageSwipeConfig? = t?.imageSwipeConfig
        // The overlay lambda captures box and onNotifyMeClick, while the other two layouts pass
        // onAddToBasketClick to theirs.
        val imageOverlay = c_2.d(1444578678, ProductImageLambda(box, t, onNotifyMeClick), composer)
        ProductImageCarouselKt.ProductImageCarousel(null, imageSwipeConfig, options, state, origin, imageOverlay, composer, 1572864, 17)
        val composerImpl = composer as o_2
        composerImpl.Y(-198655294)
        // The value read through LocalConfigRepository must be a ConfigManager or the cast throws.
        // filterNotNull drops null entries, so an empty or all-null cornerTagsV3 draws no badges,
        // but the Y/p(false) pair around the loop still runs.
        val cornerTags = (composerImpl.k(AppConfigLocal.LocalConfigRepository) as ConfigManager).getInfoConfig()
            .cornerTagsV3.filterNotNull()
        for (tag in cornerTags) {
            CornerTagComposables.CornerTagBadge(BoxScopeAlignment.align(box, tag.alignment), tag, state, composerImpl, 0)
        }
        composerImpl.p(false)
        val modifierCompanion = q_2.a
        val rowModifier: Modifier = d_2.e(modifierCompanion, 1.0f)
        val verticalAlignment = A0.d_2.j
        // Overlay tags row: measure policy, composition locals and modifier set on the emitted node.
        val rowPolicy = y0_2.a(l.a, verticalAlignment, composerImpl, 0)
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = A0.a_2.c(composerImpl, rowModifier)
        val factory = Z0.j_2.b
        composerImpl.c0()
        // factory is passed to l() only when O is true; otherwise m0() is called and factory goes
        // unused. The same O flag also forces the key-hash write below.
        if (composerImpl.O) {
            composerImpl.l(factory)
        } else {
            composerImpl.m0()
        }
        n0.b_2.A(composerImpl, rowPolicy, Z0.j_2.f)
        n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
        val setKeyHash = Z0.j_2.g
        // The key hash is written only when O is true or the value returned by M() differs from
        // keyHash, so an unchanged hash on a later pass causes no write.
        if (composerImpl.O || composerImpl.M() != keyHash) {
            A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
        }
        n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
        // One Label is drawn for each entry in state.imageOverlayTags, with only label and theme
        // set, and an empty list leaves the row with no children. The p(false) after the loop
        // pairs with this Y, and the p(true) after it pairs with the c0() that opened the row, so
        // labels must stay between them.
        composerImpl.Y(706384825)
        for (tag in state.imageOverlayTags) {
            ResultKt.Label(null, null, 0, 0, tag.label, tag.theme, null, null, null, null, false,
                0, null, composerImpl, 0, 0, 32719)
        }
        composerImpl.p(false)
        composerImpl.p(true)
        // The bottom row exists only if at least one action is enabled. For example, basket on and
        // wishlist off gives a row with the basket button followed by the weight element, while
        // both off gives no row at all.
        if (options.isAddToBasketEnabled || options.isAddToWishlistEnabled) {
            val bottomRowModifier: Modifier = d_2.e(modifierCompanion, 1.0f)
            val bottomAlignment = A0.d_2.b
            val alignedModifier: Modifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.b_2.a.a(bottomRowModifier, bottomAlignment), 2)
            val bottomRowPolicy = y0_2.a(l.a, verticalAlignment, composerImpl, 0)
            val bottomKeyHash = composerImpl.P
            val bottomLocalMap = composerImpl.m()
            val bottomMaterialized = A0.a_2.c(composerImpl, alignedModifier)
            val bottomFactory = Z0.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(bottomFactory)
            } else {
                composerImpl.m0()
            }
            n0.b_2.A(composerImpl, bottomRowPolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, bottomLocalMap, Z0.j_2.e)
            val bottomSetKeyHash = Z0.j_2.g
            if (composerImpl.O || composerImpl.M() != bottomKeyHash) {
                A2.a_2.v(bottomKeyHash, composerImpl, bottomKeyHash, bottomSetKeyHash)
            }
            n0.b_2.A(composerImpl, bottomMaterialized, Z0.j_2.d)
            composerImpl.Y(55933198)
            if (options.isAddToBasketEnabled) {
                AccountTextField.AddToBasketButton(null, state, 0, t, onAddToBasketClick, composerImpl, 0, 5)
            }
            composerImpl.p(false)
            if (!(1.0f > 0.0)) {
                Q.a_2.a("invalid weight; must be greater than zero")
            }
            // The weight element is emitted every time the row is, between the optional basket and
            // wishlist buttons, with weight 1.0f and fill true.
            P.e_2.b(composerImpl, LayoutWeightElement(1.0f, true))
            composerImpl.Y(55943809)
            if (options.isAddToWishlistEnabled) {
                WishlistButton.WishlistButton(null, state, false, 42, t, onAddToWishlistClick, composerImpl, 3072, 5)
            }
            composerImpl.p(false)
            // This p(true) pairs with the bottom row's c0(). It sits inside the if, so a row that
            // is not built emits nothing here.
            composerImpl.p(true)
        }
    }

    /**
     * Second layout: the overlay is built from ProductLambda with onAddToBasketClick, and corner
     * tags go through P.e_2.a with a CornerTagContent lambda. One of three action branches
     * follows, and then a tag column that appears only when options.isTagsEnabled is set.
     */
    private fun renderVariantOne(box: x_2, composer: Composer?, changed: Int) {
        // Skip when the box scope is unchanged and the composer allows skipping.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).g(box)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as o_2).C()) {
            composer.S()
            return
        }
        val t = theme
        val imageSwipeConfig: ImageSwipeConfig? = t?.imageSwipeConfig
        val imageOverlay = c_2.d(642488672, ProductLambda(0, t, onAddToBasketClick), composer)
        ProductImageCarouselKt.ProductImageCarousel(null, imageSwipeConfig, options, state, origin, imageOverlay, composer, 1572864, 1)
        val composerImpl = composer as o_2
        composerImpl.Y(-799905388)
        val cornerTags = (composerImpl.k(AppConfigLocal.LocalConfigRepository) as ConfigManager).getInfoConfig()
            .cornerTagsV3.filterNotNull()
        for (tag in cornerTags) {
            P.e_2.a(BoxScopeAlignment.align(box, tag.alignment), null, false,
                c_2.d(1525758907, CornerTagContent(tag, state, 3), composerImpl), composerImpl, 3072, 6)
        }
        composerImpl.p(false)
        val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
        val modifierCompanion = q_2.a
        // Out of stock is checked first, so a product with isOutOfStock true shows the notify-me
        // label even when isAddToBasketEnabled is set. Each branch has its own Y key, and the
        // final else calls Y and p(false) with nothing between them, so every path makes the same
        // call pair here.
        if (state.isOutOfStock) {
            composerImpl.Y(972965313)
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.e)
            val notifyMeLabel = y.a_2.e1(composerImpl, 2131953453)
            val notifyMeTheme: LabelTheme? = t?.actions?.notifyMe
            composerImpl.Y(-1633490746)
            val notifyMeClick = onNotifyMeClick
            // Kotlin's or on Booleans does not short-circuit, so both g(notifyMeClick) and
            // i(state) run on every pass. With || the second call would be skipped whenever the
            // first returns true.
            val invalid = composerImpl.g(notifyMeClick) or composerImpl.i(state)
            var onClick = composerImpl.M()
            // A new ProductClickLambda is built and stored through j0 only when either check
            // reported a change or M() returned n0.k_2.a. Otherwise the value from M() is reused,
            // so the unchecked cast to () -> Unit must hold for whatever was stored.
            if (invalid || onClick === n0.k_2.a) {
                onClick = ProductClickLambda(notifyMeClick, state, 16)
                composerImpl.j0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickFunction = onClick as () -> Unit
            composerImpl.p(false)
            ResultKt.Label(aligned, null, 0, 0, notifyMeLabel, notifyMeTheme, null, null, onClickFunction, null, false, 0,
                null, composerImpl, 0, 6, 31438)
            composerImpl.p(false)
        } else if (options.isAddToBasketEnabled) {
            composerImpl.Y(973459112)
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.c)
            val rowPolicy = y0_2.a(l.a, A0.d_2.j, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = A0.a_2.c(composerImpl, aligned)
            val factory = Z0.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            n0.b_2.A(composerImpl, rowPolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
            val setKeyHash = Z0.j_2.g
            if (composerImpl.O || composerImpl.M() != keyHash) {
                A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
            if (!(1.0f > 0.0)) {
                Q.a_2.a("invalid weight; must be greater than zero")
            }
            P.e_2.b(composerImpl, LayoutWeightElement(1.0f, true))
            AccountTextField.AddToBasketButton(null, state, 28, theme, onAddToBasketClick, composerImpl, 384, 1)
            // p(true) pairs with this row's c0() and p(false) with the Y that opened the branch,
            // and the two must stay in this order.
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.Y(973892523)
            composerImpl.p(false)
        }
        // Unlike the first layout, the tag labels here depend on isTagsEnabled and use y_2.a(l.c,
        // A0.d_2.m) in place of the row policy. An empty imageOverlayTags still emits the empty
        // container.
        if (options.isTagsEnabled) {
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.g)
            val columnPolicy = y_2.a(l.c, A0.d_2.m, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = A0.a_2.c(composerImpl, aligned)
            val factory = Z0.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            n0.b_2.A(composerImpl, columnPolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
            val setKeyHash = Z0.j_2.g
            if (composerImpl.O || composerImpl.M() != keyHash) {
                A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
            composerImpl.Y(1540437074)
            for (tagState in state.imageOverlayTags) {
                ResultKt.Label(null, null, 0, 0, tagState.label, tagState.theme, null, null, null, null,
                    false, 0, null, composerImpl, 0, 0, 32719)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }

    /**
     * Third layout, used for every variant other than 0 and 1. It has the same structure as the
     * second and differs in the overlay, ProductImageLambda(t, box, onAddToBasketClick), in the
     * CornerTagContent and ProductClickLambda arguments, and in the Y keys. For the same state and
     * options it takes the same branches as the second layout.
     */
    private fun renderVariantTwo(box: x_2, composer: Composer?, changed: Int) {
        // Skip when the box scope is unchanged and the composer allows skipping.
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as o_2).g(box)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (composer as o_2).C()) {
            composer.S()
            return
        }
        val t = theme
        val imageSwipeConfig: ImageSwipeConfig? = t?.imageSwipeConfig
        val imageOverlay = c_2.d(-1146705351, ProductImageLambda(t, box, onAddToBasketClick), composer)
        ProductImageCarouselKt.ProductImageCarousel(null, imageSwipeConfig, options, state, origin, imageOverlay, composer, 1572864, 1)
        val composerImpl = composer as o_2
        composerImpl.Y(-440919393)
        val cornerTags = (composerImpl.k(AppConfigLocal.LocalConfigRepository) as ConfigManager).getInfoConfig()
            .cornerTagsV3.filterNotNull()
        for (tag in cornerTags) {
            P.e_2.a(BoxScopeAlignment.align(box, tag.alignment), null, false,
                c_2.d(1571989310, CornerTagContent(tag, state, 9), composerImpl), composerImpl, 3072, 6)
        }
        composerImpl.p(false)
        val boxScopeInstance = androidx.compose.foundation.layout.b_2.a
        val modifierCompanion = q_2.a
        // Same precedence as the second layout: isOutOfStock is checked before
        // isAddToBasketEnabled, and the final else makes an empty Y/p(false) pair.
        if (state.isOutOfStock) {
            composerImpl.Y(-783371381)
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.e)
            val notifyMeLabel = y.a_2.e1(composerImpl, 2131953453)
            val notifyMeTheme: LabelTheme? = t?.actions?.notifyMe
            composerImpl.Y(-1633490746)
            val notifyMeClick = onNotifyMeClick
            // Both checks run on every pass because or does not short-circuit. The stored click
            // lambda is replaced only when one of them reports a change or M() returns n0.k_2.a.
            val invalid = composerImpl.g(notifyMeClick) or composerImpl.i(state)
            var onClick = composerImpl.M()
            if (invalid || onClick === n0.k_2.a) {
                onClick = ProductClickLambda(notifyMeClick, state, 26)
                composerImpl.j0(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClickFunction = onClick as () -> Unit
            composerImpl.p(false)
            ResultKt.Label(aligned, null, 0, 0, notifyMeLabel, notifyMeTheme, null, null, onClickFunction, null, false, 0,
                null, composerImpl, 0, 6, 31438)
            composerImpl.p(false)
        } else if (options.isAddToBasketEnabled) {
            composerImpl.Y(-782897763)
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.c)
            val rowPolicy = y0_2.a(l.a, A0.d_2.j, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = A0.a_2.c(composerImpl, aligned)
            val factory = Z0.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            n0.b_2.A(composerImpl, rowPolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
            val setKeyHash = Z0.j_2.g
            if (composerImpl.O || composerImpl.M() != keyHash) {
                A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
            if (!(1.0f > 0.0)) {
                Q.a_2.a("invalid weight; must be greater than zero")
            }
            P.e_2.b(composerImpl, LayoutWeightElement(1.0f, true))
            // The button gets theme directly, which is the same value as t because theme is a val.
            AccountTextField.AddToBasketButton(null, state, 28, theme, onAddToBasketClick, composerImpl, 384, 1)
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.Y(-782464352)
            composerImpl.p(false)
        }
        // The tag column appears only when isTagsEnabled is set and holds one Label for each
        // overlay tag. The p(false) and then p(true) after the loop pair with this column's Y and
        // with its c0(), in that order.
        if (options.isTagsEnabled) {
            val fullWidth: Modifier = d_2.e(modifierCompanion, 1.0f)
            val aligned: Modifier = boxScopeInstance.a(fullWidth, A0.d_2.g)
            val columnPolicy = y_2.a(l.c, A0.d_2.m, composerImpl, 0)
            val keyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = A0.a_2.c(composerImpl, aligned)
            val factory = Z0.j_2.b
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            n0.b_2.A(composerImpl, columnPolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
            val setKeyHash = Z0.j_2.g
            if (composerImpl.O || composerImpl.M() != keyHash) {
                A2.a_2.v(keyHash, composerImpl, keyHash, setKeyHash)
            }
            n0.b_2.A(composerImpl, materialized, Z0.j_2.d)
            composerImpl.Y(204439693)
            for (tagState in state.imageOverlayTags) {
                ResultKt.Label(null, null, 0, 0, tagState.label, tagState.theme, null, null, null, null,
                    false, 0, null, composerImpl, 0, 0, 32719)
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
    }
}
