package io.sentry.config

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsButton
import com.dorravex.model.vlayout.VProductRelationsDisplaySource
import com.dorravex.model.vlayout.VProductRelationsDisplayType
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

abstract class SharedUtils {
    constructor()

    constructor(value: Int)

    abstract fun accept(value: String)

    companion object {
        const val zeroIntD: Int = 0
        const val zeroIntA: Int = 0
        const val zeroIntB: Int = 0

        @JvmStatic
        fun getWrappedElement(index: Int, list: List<Any?>): Any? {
            // Index 7 in a 3-element list reads element 1. Index 0 and an empty list read slot 0,
            // which is null for an empty list. A negative index keeps a negative remainder, so
            // getOrNull returns null.
            val newIndex = if (index != 0 && !list.isEmpty()) index % list.size else 0
            return list.getOrNull(newIndex)
        }

        @JvmStatic
        fun BasketUpsell(
            modifier: Modifier?,
            theme: BasketTheme?,
            basketState: of.n_2,
            onProductCardClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onSubscribeToRestockNotification: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onNumberPickerClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(-1153455217)
            // changed is ORed in whole, so groups the caller already filled stay set next to the
            // ones computed here. Group 0 (modifier) is never computed here.
            val dirty = changed or (if (composerImpl.i(theme)) 32 else 16) or
                    (if (composerImpl.i(basketState)) 256 else 128) or
                    (if (composerImpl.i(onProductCardClicked)) 2048 else 1024) or
                    (if (composerImpl.i(onAddToWishlistClicked)) 16384 else 8192) or
                    (if (composerImpl.i(onAddToBasketClicked)) 131072 else 65536) or
                    (if (composerImpl.i(onSubscribeToRestockNotification)) 1048576 else 524288) or
                    (if (composerImpl.i(onQuantityUpdated)) 8388608 else 4194304) or
                    (if (composerImpl.i(onOpenButtonLinkerClicked)) 67108864 else 33554432) or
                    (if (composerImpl.i(onNumberPickerClicked)) 536870912 else 268435456)
            // Each argument owns a three-bit group starting at bit 1 + 3·i. A true i() writes 2
            // into its group (32 for group 1) and a false one writes 1 (16). The mask 0x12492493
            // keeps bit 0 and the low bit of every group, and 306783378 is 0x12492492. The test
            // therefore passes only when bit 0 is clear and every group carries its low bit, i.e.
            // no argument read as changed. The body below runs whenever that fails or C() is
            // false.
            if ((dirty and 0x12492493) == 306783378 && composerImpl.C()) {
                composerImpl.S()
            } else {
                val stylesLocal = Ci.f_2.a
                val styleProvider = composerImpl.k(stylesLocal) as Gi.e_2
                // Nothing is shown when there are no upsell products
                if (!basketState.d.isEmpty()) {
                    val themeLocal = Ci.e_2.a
                    val cellTheme = (composerImpl.k(themeLocal) as ThemeConfig).productCellGridTheme
                            .get(vi.p_2.a(composerImpl.k(stylesLocal) as Gi.e_2)) as ProductCellTheme?
                    val imageAreaHeight: Float = if (cellTheme?.image?.height != null) {
                        cellTheme.image?.height?.toFloat()!!
                    } else {
                        // An explicit image height wins over the multiplier. Otherwise 180 is
                        // scaled: heightMultiplier 1.5 gives 270, and with the default 120 details
                        // height cellHeight becomes 390.
                        180f * (cellTheme?.heightMultiplier ?: 1.0f)
                    }
                    val detailsHeight = cellTheme?.detailsViewHeight ?: 120.0f
                    val spacing = 0f
                    // toInt truncates toward zero, so a total of 390.7 becomes 390.
                    val cellHeight = (detailsHeight + imageAreaHeight + spacing).toInt()
                    val cardWidth = b8.c_2.m((composerImpl.k(themeLocal) as ThemeConfig).productCellGridTheme
                            .get(vi.p_2.a(composerImpl.k(stylesLocal) as Gi.e_2)) as ProductCellTheme?, cellHeight, 0)
                    val topPadding = theme?.basketUpsell?.title?.padding?.top ?: spacing
                    val bottomPadding = theme?.basketUpsell?.title?.padding?.top ?: spacing
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, topPadding, 0.0f,
                            bottomPadding, 5)

                    // Column holding the title and the product card
                    val columnMeasurePolicy = P.y_2.a(P.l.c, A0.d_2.m, composerImpl, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnModifier = A0.a_2.c(composerImpl, paddedModifier)
                    val nodeFactory = Z0.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    val setMeasurePolicy = Z0.j_2.f
                    n0.b_2.A(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = Z0.j_2.e
                    n0.b_2.A(composerImpl, columnLocals, setLocals)
                    val setKeyHash = Z0.j_2.g
                    if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                        A2.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = Z0.j_2.d
                    n0.b_2.A(composerImpl, columnModifier, setModifier)

                    val companionModifier = A0.q_2.a
                    val titleModifier = androidx.compose.foundation.layout.d_2.e(companionModifier, 1.0f)
                    val titleText = theme?.basketUpsell?.title?.text
                    composerImpl.Y(1600264757)
                    // The theme's title text wins; the string resource is used only when that text
                    // is null.
                    val title = titleText ?: y.a_2.e1(composerImpl, 2131951731)
                    composerImpl.p(false)
                    B.e_2.O(titleModifier, null, 0, 0, null, title, theme?.basketUpsell?.title, null, null, null, null,
                            0, null, false, null, null, composerImpl, 6, 0, 65438)

                    // Box holding the first upsell product
                    val boxMeasurePolicy = P.r_2.d(A0.d_2.a, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxModifier = A0.a_2.c(composerImpl, companionModifier)
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, boxMeasurePolicy, setMeasurePolicy)
                    n0.b_2.A(composerImpl, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                        A2.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    n0.b_2.A(composerImpl, boxModifier, setModifier)
                    // Only the first upsell product is shown; the rest of basketState.d is not
                    // rendered.
                    val productState = basketState.d[0] as ProductState
                    val styles = vi.p_2.a(composerImpl.k(stylesLocal) as Gi.e_2)
                    val orientation = ProductCardOrientation.VERTICAL
                    val options = ProductCellOptions()
                    val origin = ScreenOrigin.PDP
                    val content = v0.c_2.d(-2019511445,
                            rf.p_2(cardWidth, basketState, styleProvider, onProductCardClicked, onAddToWishlistClicked,
                                    onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                                    onOpenButtonLinkerClicked, onNumberPickerClicked), composerImpl)
                    j6.f_2.f(cardWidth, productState, styles, orientation, options, origin, content, composerImpl,
                            14180358)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The stored lambda receives the incoming changed, not dirty, together with the
                // same arguments.
                scope.d = Yh.d_2(modifier, theme, basketState, onProductCardClicked, onAddToWishlistClicked,
                        onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated,
                        onOpenButtonLinkerClicked, onNumberPickerClicked, changed)
            }
        }

        @JvmStatic
        fun ProductCell(
            state: ProductState,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(1924149575)
            // A group is computed here only when the caller left it 0; a nonzero group from the
            // caller is kept as it came.
            var dirty = if ((changed and 0x30) == 0) {
                (if (composerImpl.i(state)) 32 else 16) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(options)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(theme)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.e(screenOrigin.ordinal)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onAddToWishlistClicked)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onAddToBasketClicked)) 1048576 else 524288)
            }
            // 0x92491 keeps bit 0 and the low bits of groups 1 to 6 (bits 4 to 19); 599184 is
            // 0x92490. Group 0 holds no parameter in this function.
            if ((dirty and 0x92491) == 599184 && composerImpl.C()) {
                composerImpl.S()
            } else {
                P.e_2.a(null, null, false,
                        v0.c_2.d(1687913905, Hh.c_2(0, screenOrigin, state, theme, options, onAddToWishlistClicked,
                                onAddToBasketClicked), composerImpl), composerImpl,
                        3072, 7)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Hh.b_2(changed, screenOrigin, state, theme, options, onAddToWishlistClicked,
                        onAddToBasketClicked)
            }
        }

        @JvmStatic
        fun VennStyles.ProductCard(
            modifier: Modifier?,
            orientation: ProductCardOrientation,
            state: ProductState,
            options: ProductCellOptions,
            theme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            isCompact: Boolean,
            superCellTheme: SuperCellTheme?,
            onProductCardClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onSaveToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onSubscribeToRestockNotification: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onNumberPickerClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(1361222411)
            // The VennStyles receiver takes group 0 through its ordinal, so modifier starts at
            // group 1. Receiver plus nine parameters fill changed, and the last seven callbacks go
            // in changed1.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.e(ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit 0 of defaults means modifier was not passed. Its group is forced to 0b011
            // (0x30), and companionModifier is substituted only in the non-skipping branch.
            val useDefaultModifier = defaults and 1
            if (useDefaultModifier != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(orientation.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(state)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(options)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.i(theme)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.e(screenOrigin.ordinal)) 1048576 else 524288)
            }
            // Bit 6 (0x40) of defaults covers isCompact, the seventh parameter counting modifier
            // as the first. Its group is forced to 0b011 (0xc00000).
            val useDefaultCompact = defaults and 0x40
            if (useDefaultCompact != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(isCompact)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.i(superCellTheme)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.i(onProductCardClicked)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.i(onAddToWishlistClicked)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onSaveToWishlistClicked)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onAddToBasketClicked)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onSubscribeToRestockNotification)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onQuantityUpdated)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onOpenButtonLinkerClicked)) 131072 else 65536)
            }
            if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onNumberPickerClicked)) 1048576 else 524288)
            }
            var resolvedModifier = modifier
            var resolvedCompact = isCompact
            // Both words must read unchanged. 0x92493 and 599186 (0x92492) cover bit 0 and groups
            // 0 to 6 of changed1, one group per remaining callback.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x92493) == 599186 && composerImpl.C()) {
                composerImpl.S()
            } else {
                val companionModifier = A0.q_2.a
                if (useDefaultModifier != 0) {
                    resolvedModifier = companionModifier
                }
                if (useDefaultCompact != 0) {
                    resolvedCompact = false
                }
                composerImpl.Y(-1633490746)
                // 0x70000000 isolates group 9 (onProductCardClicked), and 536870912 is 0b010
                // there. The click lambda is rebuilt when that callback read as changed, when
                // i(state) is true, or when M() returned n0.k_2.a.
                val invalid = ((dirty and 0x70000000) == 536870912) or composerImpl.i(state)
                var remembered = composerImpl.M()
                if (invalid || remembered == n0.k_2.a) {
                    remembered = Bh.c_2(onProductCardClicked, state, 0)
                    composerImpl.j0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.p(false)
                // (dirty shr 12) and 0x70 moves theme's group 5 (bits 16–18) into group 1,
                // matching theme as the second argument here. 0x180 fills group 2 with 0b011 for
                // the content lambda.
                io.channel.com.bumptech.glide.e_2.d(Mq.i_2.A(companionModifier, onClick), theme,
                        v0.c_2.d(-1403961170,
                                Bh.f_2(this, resolvedModifier, theme, state, orientation, options,
                                        onAddToWishlistClicked, onQuantityUpdated, onAddToBasketClicked,
                                        onNumberPickerClicked, screenOrigin, onSubscribeToRestockNotification,
                                        resolvedCompact, onSaveToWishlistClicked, superCellTheme,
                                        onOpenButtonLinkerClicked), composerImpl), composerImpl,
                        ((dirty shr 12) and 0x70) or 0x180)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Bh.d_2(this, resolvedModifier, orientation, state, options, theme, screenOrigin,
                        resolvedCompact, superCellTheme, onProductCardClicked, onAddToWishlistClicked,
                        onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification,
                        onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, changed, changed1,
                        defaults)
            }
        }

        @JvmStatic
        fun SuperCell(
            modifier: Modifier?,
            state: ProductState,
            theme: SuperCellTheme?,
            screenOrigin: ScreenOrigin,
            isCompact: Boolean,
            orientation: ProductCardOrientation,
            onOpenButtonLinkerClicked: Function1<Any?, Unit>,
            onAddToWishlistClicked: Function1<Any?, Unit>,
            onAddToBasketClicked: Function1<Any?, Unit>,
            onQuantityUpdated: Function2<Any?, Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(152421075)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(theme)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(screenOrigin.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(isCompact)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(orientation.ordinal)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onOpenButtonLinkerClicked)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onAddToWishlistClicked)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onAddToBasketClicked)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onQuantityUpdated)) 536870912 else 268435456)
            }
            if ((0x12492493 and dirty) == 306783378 && composerImpl.C()) {
                composerImpl.S()
            } else {
                val styledModifier = j6.f_2.e0(modifier, theme?.styling)
                val columnMeasurePolicy = P.y_2.a(P.l.c, A0.d_2.m, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = A0.a_2.c(composerImpl, styledModifier)
                val nodeFactory = Z0.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                n0.b_2.A(composerImpl, columnMeasurePolicy, Z0.j_2.f)
                n0.b_2.A(composerImpl, columnLocals, Z0.j_2.e)
                val setKeyHash = Z0.j_2.g
                if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                    A2.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                n0.b_2.A(composerImpl, columnModifier, Z0.j_2.d)
                val imageView = theme?.imageView
                // Changed flags shifted to the parameter positions of the child composables
                val shifted = dirty shr 3
                // Shifting by 3 moves every group down one position. orientation (group 5, bits
                // 16–18) lands in group 4 (0xe000), onOpenButtonLinkerClicked in group 5
                // (0x70000), onAddToWishlistClicked in group 6 (0x380000) and onAddToBasketClicked
                // in group 7 (0x1c00000).
                val flags1 = shifted and 0xe000
                val flags2 = shifted and 0x70000
                val flags3 = shifted and 0x380000
                val flags4 = shifted and 0x1c00000
                // dirty and 0x1c70 passes state (group 1) and screenOrigin (group 3) unshifted,
                // because their positions already match this call. theme's group 2 is not passed,
                // since imageView goes in its place.
                io.channel.com.bumptech.glide.e_2.f(null, state, imageView, screenOrigin, orientation,
                        onOpenButtonLinkerClicked, onAddToWishlistClicked, onAddToBasketClicked,
                        composerImpl, (dirty and 0x1c70) or flags1 or flags2 or flags3 or flags4)
                ei.g_2.a(state, theme?.detailsView, isCompact, orientation, onOpenButtonLinkerClicked,
                        onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated, composerImpl,
                        (dirty and 0x70) or 6 or (shifted and 0x1c00) or flags1 or flags2 or flags3 or flags4 or
                                (0xe000000 and shifted))
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ei.h_2(modifier, state, theme, screenOrigin, isCompact, orientation,
                        onOpenButtonLinkerClicked, onAddToWishlistClicked, onAddToBasketClicked, onQuantityUpdated,
                        changed, 1)
            }
        }

        @JvmStatic
        fun ProductRelationsModule(
            moduleConfig: ModuleConfig,
            state: ProductState?,
            onProductClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(-548947582)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(moduleConfig)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onProductClicked)) 256 else 128)
            }
            // 0x93 and 146 (0x92) cover bit 0 and groups 0 to 2, for moduleConfig, state and
            // onProductClicked.
            if ((dirty and 0x93) == 146 && composerImpl.C()) {
                composerImpl.S()
            } else {
                // The cast throws ClassCastException when newAttributes holds any other type.
                val relations = moduleConfig.newAttributes as VProductRelations
                val productRelations: List<ProductRelation>? = if (state != null) {
                    state.getProductRelation(relations.source?.value)
                } else {
                    null
                }
                // A null state, or a null result from getProductRelation, emits nothing. An empty
                // list emits only this group.
                if (productRelations != null) {
                    composerImpl.Y(742364625)
                    if (!productRelations.isEmpty()) {
                        val modifier = Q7.b_2.J(L6.l.n(androidx.compose.foundation.layout.d_2.e(A0.q_2.a, 1.0f),
                                relations.backgroundColor, H0.K_2.a), relations.padding)
                        // Maps the configured alignment to the column's horizontal alignment
                        val alignment = relations.alignment
                        // A null alignment maps to -1. Every case other than 1 or 2 falls to
                        // A0.d_2.m.
                        val alignmentCase = if (alignment == null) {
                            -1
                        } else {
                            ii.p0_2.`$SwitchMap$com$dorravex$model$config$Alignment`[alignment.ordinal]
                        }
                        val horizontalAlignment = if (alignmentCase != 1) {
                            if (alignmentCase != 2) A0.d_2.m else A0.d_2.n
                        } else {
                            A0.d_2.o
                        }
                        val columnMeasurePolicy = P.y_2.a(P.l.c, horizontalAlignment, composerImpl, 0)
                        val columnKeyHash = composerImpl.P
                        val columnLocals = composerImpl.m()
                        val columnModifier = A0.a_2.c(composerImpl, modifier)
                        val nodeFactory = Z0.j_2.b
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, columnMeasurePolicy, Z0.j_2.f)
                        n0.b_2.A(composerImpl, columnLocals, Z0.j_2.e)
                        val setKeyHash = Z0.j_2.g
                        if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                            A2.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                        }
                        n0.b_2.A(composerImpl, columnModifier, Z0.j_2.d)
                        val type = relations.display.type
                        // Display types other than SCROLL and GRID end in the throw from A2.a_2.j.
                        when (type) {
                            VProductRelationsDisplayType.SCROLL -> {
                                composerImpl.Y(181340838)
                                // A missing cellSpacing or horizontal value gives 0 spacing
                                // between cells.
                                val horizontalSpacing = relations.cellSpacing?.horizontal?.toFloat() ?: 0f
                                val arrangement = P.l.g(horizontalSpacing)
                                composerImpl.Y(-1224400529)
                                // 0x380 is group 2 (onProductClicked), and 256 is 0b010 there. The
                                // row content is also rebuilt when i() is true for the relations
                                // list, state or config, or when M() returned n0.k_2.a.
                                val invalid = ((dirty and 0x380) == 256) or
                                        (composerImpl.i(productRelations) or composerImpl.i(state) or
                                                composerImpl.i(relations))
                                var remembered = composerImpl.M()
                                if (invalid || remembered == n0.k_2.a) {
                                    val rowContent = Df.h_2(productRelations, state, relations, onProductClicked, 7)
                                    composerImpl.j0(rowContent)
                                    remembered = rowContent
                                }
                                val content = remembered as Function1<Any?, Unit>
                                composerImpl.p(false)
                                W5.g_2.h(null, null, null, arrangement, null, null, false, null, content,
                                        composerImpl, 0, 495)
                                composerImpl.p(false)
                            }
                            VProductRelationsDisplayType.GRID -> {
                                composerImpl.Y(182095471)
                                val horizontalSpacing = relations.cellSpacing?.horizontal?.toFloat() ?: 0f
                                val horizontalArrangement = P.l.g(horizontalSpacing)
                                val verticalSpacing = relations.cellSpacing?.vertical?.toFloat() ?: 0f
                                P.V_2.d(null, horizontalArrangement, P.l.g(verticalSpacing), null, 0, 0,
                                        v0.c_2.d(-1720662502,
                                                Ag.h_2(productRelations, state, relations, onProductClicked, 12),
                                                composerImpl), composerImpl,
                                        1572864, 57)
                                composerImpl.p(false)
                            }
                            else -> throw A2.a_2.j(-409794312, composerImpl, false)
                        }
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = ii.r_2(moduleConfig, state, onProductClicked, changed, 4)
            }
        }

        @JvmStatic
        fun ProductRelationButton(
            state: ProductState,
            relations: VProductRelations,
            relation: ProductRelation,
            onRelationClicked: Function1<Any?, Unit>,
            composer: Composer?,
            changed: Int,
        ) {
            val composerImpl = composer as n0.o_2
            composerImpl.a0(-1041213397)
            val dirty = changed or (if (composerImpl.i(state)) 4 else 2) or
                    (if (composerImpl.i(relations)) 32 else 16) or
                    (if (composerImpl.i(relation)) 256 else 128) or
                    (if (composerImpl.i(onRelationClicked)) 2048 else 1024)
            // 0x493 and 1170 (0x492) cover bit 0 and groups 0 to 3. Those groups are always
            // recomputed above, with changed ORed in.
            if ((dirty and 0x493) == 1170 && composerImpl.C()) {
                composerImpl.S()
            } else {
                // The relation of the product being shown uses the selected button style
                val selectedButton: VProductRelationsButton? = if (state.id == relation.productId) {
                    relations.selectedButton
                } else {
                    relations.button
                }
                val companionModifier = A0.q_2.a
                val borderedModifier = Ai.e_2.a(Q7.b_2.J(companionModifier, selectedButton?.margin),
                        selectedButton?.borderStyle)
                val backgroundColor = selectedButton?.backgroundColor
                val colorShape = H0.K_2.a
                val buttonModifier = Q7.b_2.J(L6.l.n(borderedModifier, backgroundColor, colorShape),
                        selectedButton?.padding)
                composerImpl.Y(-1633490746)
                // 0x1c00 is group 3 (onRelationClicked); 2048 means that callback read as changed.
                val invalid = ((dirty and 0x1c00) == 2048) or composerImpl.i(relation)
                var remembered = composerImpl.M()
                if (invalid || remembered == n0.k_2.a) {
                    remembered = ii.k_2(7, onRelationClicked, relation)
                    composerImpl.j0(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.p(false)
                val clickableModifier = Mq.i_2.A(buttonModifier, onClick)
                val boxMeasurePolicy = P.r_2.d(A0.d_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = A0.a_2.c(composerImpl, clickableModifier)
                val nodeFactory = Z0.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.m0()
                }
                n0.b_2.A(composerImpl, boxMeasurePolicy, Z0.j_2.f)
                n0.b_2.A(composerImpl, boxLocals, Z0.j_2.e)
                val setKeyHash = Z0.j_2.g
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    A2.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                n0.b_2.A(composerImpl, boxModifier, Z0.j_2.d)
                val source = relations.display.source
                when (source) {
                    VProductRelationsDisplaySource.Text -> {
                        composerImpl.Y(-1393057604)
                        // A null title renders as empty text.
                        val text = relation.title ?: ""
                        B.e_2.O(null, null, 0, 0, null, text, selectedButton?.text,
                                null, null, null, null, 0, null, false, null, null, composerImpl, 0, 0, 65439)
                        composerImpl.p(false)
                    }
                    VProductRelationsDisplaySource.Image -> {
                        composerImpl.Y(-1392854523)
                        vi.k_2.a(null, relation.image, null, selectedButton?.image,
                                false, false, null, null, false, null, null, null, composerImpl, 100663296, 0, 3829)
                        composerImpl.p(false)
                    }
                    VProductRelationsDisplaySource.SwatchHexColor -> {
                        composerImpl.Y(-1392584699)
                        // A missing swatchColorSize gives a 0 × 0 box.
                        val swatchWidth = selectedButton?.swatchColorSize?.width ?: 0f
                        val swatchHeight = selectedButton?.swatchColorSize?.height ?: 0f
                        P.r_2.a(L6.l.n(androidx.compose.foundation.layout.d_2.q(swatchWidth, swatchHeight,
                                companionModifier), relation.swatchColor, colorShape), composerImpl, 0)
                        composerImpl.p(false)
                    }
                    else -> {
                        // Any other source still emits the bordered, clickable box, with nothing
                        // inside it.
                        composerImpl.Y(93637237)
                        composerImpl.p(false)
                    }
                }
                composerImpl.p(true)
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = Df.c_2(state, relations, relation, onRelationClicked, changed, 10)
            }
        }

    }
}
