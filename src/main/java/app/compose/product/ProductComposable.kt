package app.compose.product

import A0.q_2
import Af.u_2
import Cf.p_2
import Eg.Y_2
import Eg.c0_2
import Eg.r0_2
import H0.K_2
import Hg.B_2
import Hg.D_2
import Hg.v_2
import Hg.w_2
import Op.C_2
import Op.E_2
import P.l
import P.r_2
import P.y_2
import Rp.n0_2
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.e0_2
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.login.ToolbarStyle
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VOptionsSelector
import go.m
import k0.H2_2
import n0.Z_2
import n0.o_2
import app.startup2.A_2

/**
 * A single Function2 that dispatches on kind to one of several composable bodies; data, owner and
 * handler are untyped and each branch casts them to the types it expects, so passing the wrong
 * kind with a given set of arguments fails with a ClassCastException at composition time.
 */
@Suppress("UNCHECKED_CAST")
class ProductComposable(
    @JvmField val data: Any?,
    @JvmField val owner: Any?,
    @JvmField val handler: Any?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Option selector form: the selector goes into handler and the click callback into owner,
     * matching the casts in renderOptionSelector, and kind is fixed at 6.
     */
    constructor(
        item: OptionsSelectorItem,
        selector: VOptionsSelector,
        onOptionClick: Function1<*, *>
    ) : this(item, onOptionClick, selector, 6)

    /**
     * p1 is the Composer and p2 the changed bit mask; every branch checks whether the low two bits
     * equal 2 and the composer can skip, and if so it calls S to skip the group instead of
     * emitting content.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = q_2.a
        val emptyMarker = n0.k_2.a
        when (kind) {
            9 -> return renderCollectionLinkButton(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            10 -> return renderStateNavigationBar(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            // Kind 0 renders a clickable brand icon; data is an optional FavouriteBrandsTheme,
            // owner the click callback and handler the BrandItem.
            0 -> {
                val composer = p1 as Composer
                // Skip when recomposition is not required
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val theme = data as FavouriteBrandsTheme?
                    val padding: Padding? = theme?.list?.cell?.icon?.padding
                    val paddedModifier = Q7.b_2.J(baseModifier, padding)
                    val composerImpl = composer as o_2
                    composerImpl.Y(-1633490746)
                    val onBrandClick = owner as Function1<Any?, Unit>
                    val clickChanged = composerImpl.g(onBrandClick)
                    val brand = handler as BrandItem
                    val changed = clickChanged or composerImpl.i(brand)
                    // The click lambda is remembered in the composer slot and rebuilt only when
                    // the callback or the brand changes, or when the slot still holds the empty
                    // marker on first composition.
                    var onClick = composerImpl.M()
                    if (changed || onClick === emptyMarker) {
                        onClick = Cf.g_2(onBrandClick, brand, 3)
                        composerImpl.j0(onClick)
                    }
                    // Closes the group opened with Y just above; every Y in this file is paired
                    // with a p(false), and removing either side unbalances the slot table.
                    composerImpl.p(false)
                    val clickableModifier = Mq.i_2.A(paddedModifier, onClick as Function0<Unit>)
                    Yj.f_2.c(
                        wq.b_2.W(2131231911, composerImpl, 6),
                        null,
                        clickableModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composerImpl,
                        48,
                        120
                    )
                }
            }
            // Kind 1 hosts a content lambda built from the screen state in data, the dialog state
            // in owner and the ComposeView in handler.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val view = handler as ComposeView
                    val screenState = data as r0_2
                    val dialogState = owner as Z_2
                    H2_2.a(
                        null, null, null, null, null, 0, 0L, 0L, null,
                        v0.c_2.d(
                            23426244,
                            u_2(screenState, dialogState, view, 3),
                            composer
                        ),
                        composer,
                        805306368,
                        511
                    )
                }
            }
            // Kind 2 draws the collection link button; a null text from d becomes an empty string
            // so the button still renders.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val text = (data as B_2).t().d(owner as ProductState) ?: ""
                    val label = (handler as StoryTheme).defaultCollectionLinkButton
                    B.e_2.Q(
                        null, null, 0, 0, text,
                        label?.copy(padding = Padding(12, 24, 12, 24)),
                        null, null, null, null, false, 0, null,
                        composer, 0, 6, 31695
                    )
                }
            }
            // Kind 3 shows either a loading indicator or the story content, depending on flag a of
            // the state held in handler.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val screenState = handler as Z_2
                    if ((screenState.value as c0_2).a) {
                        val composerImpl = composer as o_2
                        composerImpl.Y(-114373960)
                        // Centered box holding the loading indicator
                        val measurePolicy = r_2.d(A0.d_2.e, false)
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materializedModifier = A0.a_2.c(composerImpl, baseModifier)
                        val nodeConstructor = Z0.j_2.b
                        // Node emission order: start the node, create it on first insert or reuse
                        // it otherwise, then set the measure policy, locals, key hash and
                        // modifier; p(true) closes the node.
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeConstructor)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, measurePolicy, Z0.j_2.f)
                        n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
                        val setCompositeKeyHash = Z0.j_2.g
                        // The composite key hash is rewritten only when inserting or when the
                        // stored value differs, which avoids a redundant write on every
                        // recomposition.
                        if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                            A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        n0.b_2.A(composerImpl, materializedModifier, Z0.j_2.d)
                        Z5.i_2.h(null, null, composerImpl, 0, 3)
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as o_2
                        composerImpl.Y(-114003913)
                        val productState = (screenState.value as c0_2).g.productState
                        val fragment = data as B_2
                        val tagsSeparated = productState?.product?.tagsSeparated
                        // Collection handles taken from "collection_<handle>" tags
                        val collectionHandles: List<String> = if (tagsSeparated != null) {
                            tagsSeparated
                                .filter { it.startsWith("collection", false) }
                                .sortedWith(v_2())
                                .map { it.split("_").getOrNull(1) }
                                .filterNotNull()
                        } else {
                            emptyList()
                        }
                        composerImpl.Y(1849434622)
                        // The products flow is built once per composition slot and never rebuilt
                        // when the handles change, because only the empty marker is checked here.
                        var productsFlow = composerImpl.M()
                        if (productsFlow === emptyMarker) {
                            val wishlistRepository = fragment.wishlistRepository
                            val productsEndpoint = fragment.productsEndpoint
                            val productStateMapper = fragment.productStateMapper
                            // Products for every collection handle are combined with the wishlist,
                            // mapped through productStateMapper and collected on Xp.d_2.b.
                            val collectionProducts = Hg.y_2(collectionHandles, productsEndpoint, ArrayList<Any?>(), null)
                            val productsSource = Rp.B_2.t(n0_2(collectionProducts), Xp.d_2.b)
                            val wishlistSource = wq.b_2.o((wishlistRepository as Te.g_2).i)
                            productsFlow = Rp.B_2.h(
                                Pe.c_2(productsSource, wishlistSource, Bf.o_2(productStateMapper, null, 1))
                            )
                            composerImpl.j0(productsFlow)
                        }
                        composerImpl.p(false)
                        // Collects the flow as state, starting with an empty list until the first
                        // emission arrives.
                        val products = n0.b_2.l(productsFlow as Rp.j_2, emptyList<Any?>(), null, composerImpl, 48, 2)
                        val productTags = (screenState.value as c0_2).g.productState?.product?.tagsSeparated
                        // "venn-product-story" is checked before "venn-story"; a product carrying
                        // both tags takes this branch only.
                        if (productTags != null && productTags.contains("venn-product-story")) {
                            composerImpl.Y(-113273708)
                            val storyTheme = (fragment.u() as app.di.B_2).a().theme.storyTheme[VennStyles.Hypatia] as StoryTheme?
                            if (storyTheme != null) {
                                // The non-null assertion holds because productTags was read from
                                // this same productState and was non-null just above.
                                val currentState = (screenState.value as c0_2).g.productState!!
                                // Each callback below is remembered against the object it
                                // captures, so that recompositions keep the same lambda instance.
                                composerImpl.Y(5004770)
                                val selectedChanged = composerImpl.i(fragment)
                                var onProductSelected = composerImpl.M()
                                if (selectedChanged || onProductSelected === emptyMarker) {
                                    onProductSelected = w_2(fragment, 0)
                                    composerImpl.j0(onProductSelected)
                                }
                                composerImpl.p(false)
                                composerImpl.Y(5004770)
                                val optionChanged = composerImpl.i(fragment)
                                var onOptionSelected = composerImpl.M()
                                if (optionChanged || onOptionSelected === emptyMarker) {
                                    onOptionSelected = w_2(fragment, 1)
                                    composerImpl.j0(onOptionSelected)
                                }
                                composerImpl.p(false)
                                composerImpl.Y(5004770)
                                val wishlistChanged = composerImpl.i(fragment)
                                var onWishlistClicked = composerImpl.M()
                                if (wishlistChanged || onWishlistClicked === emptyMarker) {
                                    onWishlistClicked = w_2(fragment, 2)
                                    composerImpl.j0(onWishlistClicked)
                                }
                                composerImpl.p(false)
                                val viewModel = fragment.v()
                                composerImpl.Y(5004770)
                                val viewModelChanged = composerImpl.i(viewModel)
                                var onQuantityUpdated = composerImpl.M()
                                if (viewModelChanged || onQuantityUpdated === emptyMarker) {
                                    // A bound reference to onQuantityUpdated of type Y_2, taking a
                                    // ProductState and an Int.
                                    onQuantityUpdated = Ap.w_2(
                                        2, viewModel, Y_2::class.java, "onQuantityUpdated",
                                        "onQuantityUpdated(Lcom/dorravex/model/shared/product/ProductState;I)V",
                                        0, 5
                                    )
                                    composerImpl.j0(onQuantityUpdated)
                                }
                                composerImpl.p(false)
                                composerImpl.Y(5004770)
                                val cartChanged = composerImpl.i(fragment)
                                var onAddToCart = composerImpl.M()
                                if (cartChanged || onAddToCart === emptyMarker) {
                                    onAddToCart = w_2(fragment, 3)
                                    composerImpl.j0(onAddToCart)
                                }
                                composerImpl.p(false)
                                val navigator = fragment.s()
                                composerImpl.Y(5004770)
                                val navigatorChanged = composerImpl.i(navigator)
                                var onNumberPicker = composerImpl.M()
                                if (navigatorChanged || onNumberPicker === emptyMarker) {
                                    onNumberPicker = Ap.f_2(
                                        1, navigator, uj.d_2::class.java, "goToNumberPickerBottomSheetFragment",
                                        "goToNumberPickerBottomSheetFragment(Lcom/dorravex/model/shared/product/ProductState;)V",
                                        0, 16
                                    )
                                    composerImpl.j0(onNumberPicker)
                                }
                                composerImpl.p(false)
                                fragment.q(
                                    currentState,
                                    storyTheme,
                                    products,
                                    owner as Z_2,
                                    onProductSelected as Function1<Any?, Unit>,
                                    onOptionSelected as Function1<Any?, Unit>,
                                    onWishlistClicked as Function1<Any?, Unit>,
                                    onQuantityUpdated as Function2<Any?, Any?, Unit>,
                                    onAddToCart as Function1<Any?, Unit>,
                                    onNumberPicker as Function1<Any?, Unit>,
                                    composerImpl,
                                    3072
                                )
                            }
                            // Closes the group for this tag branch whether or not a story theme
                            // was found.
                            composerImpl.p(false)
                        } else {
                            val storyProductState = (screenState.value as c0_2).g.productState
                            val storyTags = storyProductState?.product?.tagsSeparated
                            if (storyTags != null && storyTags.contains("venn-story")) {
                                composerImpl.Y(-111563779)
                                val storyTheme = (fragment.u() as app.di.B_2).a().theme.storyTheme[VennStyles.Hypatia] as StoryTheme?
                                if (storyTheme != null) {
                                    // Unlike the product-story branch, this state is passed on
                                    // without a non-null assertion.
                                    val currentState = (screenState.value as c0_2).g.productState
                                    composerImpl.Y(5004770)
                                    val selectedChanged = composerImpl.i(fragment)
                                    var onProductSelected = composerImpl.M()
                                    if (selectedChanged || onProductSelected === emptyMarker) {
                                        onProductSelected = w_2(fragment, 4)
                                        composerImpl.j0(onProductSelected)
                                    }
                                    composerImpl.p(false)
                                    composerImpl.Y(5004770)
                                    val optionChanged = composerImpl.i(fragment)
                                    var onOptionSelected = composerImpl.M()
                                    if (optionChanged || onOptionSelected === emptyMarker) {
                                        onOptionSelected = w_2(fragment, 5)
                                        composerImpl.j0(onOptionSelected)
                                    }
                                    composerImpl.p(false)
                                    composerImpl.Y(5004770)
                                    val wishlistChanged = composerImpl.i(fragment)
                                    var onWishlistClicked = composerImpl.M()
                                    if (wishlistChanged || onWishlistClicked === emptyMarker) {
                                        onWishlistClicked = w_2(fragment, 6)
                                        composerImpl.j0(onWishlistClicked)
                                    }
                                    composerImpl.p(false)
                                    val viewModel = fragment.v()
                                    composerImpl.Y(5004770)
                                    val viewModelChanged = composerImpl.i(viewModel)
                                    var onQuantityUpdated = composerImpl.M()
                                    if (viewModelChanged || onQuantityUpdated === emptyMarker) {
                                        onQuantityUpdated = Ap.w_2(
                                            2, viewModel, Y_2::class.java, "onQuantityUpdated",
                                            "onQuantityUpdated(Lcom/dorravex/model/shared/product/ProductState;I)V",
                                            0, 4
                                        )
                                        composerImpl.j0(onQuantityUpdated)
                                    }
                                    composerImpl.p(false)
                                    composerImpl.Y(5004770)
                                    val cartChanged = composerImpl.i(fragment)
                                    var onAddToCart = composerImpl.M()
                                    if (cartChanged || onAddToCart === emptyMarker) {
                                        onAddToCart = w_2(fragment, 7)
                                        composerImpl.j0(onAddToCart)
                                    }
                                    composerImpl.p(false)
                                    val navigator = fragment.s()
                                    composerImpl.Y(5004770)
                                    val navigatorChanged = composerImpl.i(navigator)
                                    var onNumberPicker = composerImpl.M()
                                    if (navigatorChanged || onNumberPicker === emptyMarker) {
                                        onNumberPicker = Ap.f_2(
                                            1, navigator, uj.d_2::class.java,
                                            "goToNumberPickerBottomSheetFragment",
                                            "goToNumberPickerBottomSheetFragment(Lcom/dorravex/model/shared/product/ProductState;)V",
                                            0, 15
                                        )
                                        composerImpl.j0(onNumberPicker)
                                    }
                                    composerImpl.p(false)
                                    fragment.r(
                                        currentState,
                                        storyTheme,
                                        products,
                                        owner as Z_2,
                                        onProductSelected as Function1<Any?, Unit>,
                                        onOptionSelected as Function1<Any?, Unit>,
                                        onWishlistClicked as Function1<Any?, Unit>,
                                        onQuantityUpdated as Function2<Any?, Any?, Unit>,
                                        onAddToCart as Function1<Any?, Unit>,
                                        onNumberPicker as Function1<Any?, Unit>,
                                        composerImpl,
                                        3072
                                    )
                                }
                                composerImpl.p(false)
                            } else {
                                // An empty group keeps the group structure the same across all
                                // three tag outcomes.
                                composerImpl.Y(-110071346)
                                composerImpl.p(false)
                            }
                        }
                        composerImpl.p(false)
                    }
                }
            }
            // Kind 4 draws the account navigation bar only when the theme exists and its
            // navigation bar is present and not hidden.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val theme = data as AccountTheme?
                    if (theme != null) {
                        val navTheme = theme.navigationBar
                        if (navTheme != null && !navTheme.hidden) {
                            val navigationBar = theme.navigationBar
                            val fragment = owner as Ng.g_2
                            val linker = fragment.p()
                            val composerImpl = composer as o_2
                            composerImpl.Y(850919180)
                            val toolbarStyle = m.b(Af.y_2(fragment, 15)).value as String
                            // valueOf throws if the stored style string names no ToolbarStyle
                            // constant; a back button is drawn only for BackButton with no
                            // configured leading items.
                            val leadingContent = if (ToolbarStyle.valueOf(toolbarStyle) == ToolbarStyle.BackButton) {
                                val leading = theme.navigationBar?.options?.leading
                                if (!leading.isNullOrEmpty()) {
                                    null
                                } else {
                                    v0.c_2.d(1675549599, Af.c_2(fragment, 11), composerImpl)
                                }
                            } else {
                                null
                            }
                            composerImpl.p(false)
                            val dialogState = handler as Z_2
                            Y5.c_2.n(
                                null, navigationBar, linker, null, false, null, leadingContent, null,
                                v0.c_2.d(-785388653, Ng.d_2(theme, fragment, dialogState), composerImpl),
                                composerImpl,
                                100663296,
                                185
                            )
                        }
                    }
                }
            }
            // Kind 5 is the restock tray: a title, the variation selectors and a remove-all label
            // inside a column with 16dp spacing.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    val composerImpl = composer as o_2
                    val restockModalTrayTheme = (composerImpl.k(Ci.e_2.a) as ThemeConfig).restockModalTrayTheme
                    val tray = restockModalTrayTheme?.tray
                    // When the tray or its colour is missing, the background falls back to white.
                    val backgroundColor = tray?.backgroundColor ?: "#FFFFFF"
                    val backgroundModifier = L6.l.n(baseModifier, backgroundColor, K_2.a)
                    // Column with 16dp spacing between its children
                    val measurePolicy = y_2.a(l.g(16), A0.d_2.m, composerImpl, 6)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = A0.a_2.c(composerImpl, backgroundModifier)
                    val nodeConstructor = Z0.j_2.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, measurePolicy, Z0.j_2.f)
                    n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
                    val setCompositeKeyHash = Z0.j_2.g
                    if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                        A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    n0.b_2.A(composerImpl, materializedModifier, Z0.j_2.d)
                    val titleModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
                    // The configured override string wins over the tray title label, which in turn
                    // wins over the bundled string resource.
                    val selectNotification = c8.c_2.u(
                        composerImpl.k(Ci.b_2.a) as InfoConfig,
                        OverrideStringKey.selectYourNotification
                    ) ?: tray?.titleLabel?.text
                    composerImpl.Y(-1685902937)
                    val titleText = selectNotification ?: y.a_2.e1(composerImpl, 2131953646)
                    composerImpl.p(false)
                    // The default title label is centred, bold size 14, with 16 of padding on the
                    // start and end.
                    val titleLabel = tray?.titleLabel ?: LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 14, null, true),
                        Padding(16, 0, 16, 0)
                    )
                    B.e_2.O(
                        titleModifier, null, 0, 0, null, titleText, titleLabel, null, null, null, null, 0, null,
                        false, null, null, composerImpl, 6, 0, 65438
                    )
                    val stateHolder = owner as Z_2
                    val selectedProduct = (stateHolder.value as dh.e_2).a
                    val screen = data as dh.c_2
                    // Only these three variation selector module types are passed on to the tray.
                    val variationSelectorModules = (screen.p().a as app.di.B_2).b().filter {
                        val moduleType = (it as ModuleConfig).moduleType
                        moduleType == ModuleType.VSingleVariationSelector ||
                            moduleType == ModuleType.VOptionsSelector ||
                            moduleType == ModuleType.VDropdownVariationSelector
                    }
                    composerImpl.Y(-1746271574)
                    // The selector lambda captures the screen, the state holder and the context,
                    // so a change to any of them rebuilds it.
                    val stateChanged = composerImpl.i(screen) or composerImpl.g(stateHolder)
                    val context = handler as Context
                    val selectorChanged = stateChanged or composerImpl.i(context)
                    var onOptionSelectorChanged = composerImpl.M()
                    if (selectorChanged || onOptionSelectorChanged === emptyMarker) {
                        onOptionSelectorChanged = Af.i_2(screen, stateHolder, context, 16)
                        composerImpl.j0(onOptionSelectorChanged)
                    }
                    composerImpl.p(false)
                    screen.o(
                        tray,
                        selectedProduct,
                        variationSelectorModules,
                        onOptionSelectorChanged as Function1<Any?, Unit>,
                        composerImpl,
                        0
                    )
                    val removeModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0f)
                    val removeNotification = c8.c_2.u(
                        composerImpl.k(Ci.b_2.a) as InfoConfig,
                        OverrideStringKey.removeAllNotification
                    ) ?: tray?.removeNotificationLabel?.text
                    composerImpl.Y(-1685867336)
                    val removeText = removeNotification ?: y.a_2.e1(composerImpl, 2131953561)
                    composerImpl.p(false)
                    // The default remove label is bold size 10, with 32 of end padding.
                    val removeNotificationLabel = tray?.removeNotificationLabel ?: LabelTheme(
                        null,
                        LabelAlignment.Center,
                        TextStyle("bold", 10, null, true),
                        Padding(16, 0, 32, 0)
                    )
                    composerImpl.Y(-1746271574)
                    val removeChanged = composerImpl.i(screen) or composerImpl.g(stateHolder) or composerImpl.i(context)
                    var onRemoveAll = composerImpl.M()
                    if (removeChanged || onRemoveAll === emptyMarker) {
                        onRemoveAll = p_2(screen, stateHolder, context, 12)
                        composerImpl.j0(onRemoveAll)
                    }
                    composerImpl.p(false)
                    B.e_2.O(
                        removeModifier, null, 0, 0, null, removeText, removeNotificationLabel, null, null,
                        onRemoveAll as Function0<Unit>, null, 0, null, false, null, null, composerImpl, 6, 0, 64926
                    )
                    // Closes the column node opened above.
                    composerImpl.p(true)
                }
            }
            6 -> return renderOptionSelector(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as o_2).C()) {
                    (composer as o_2).S()
                } else {
                    // Kind 7 is the transactions navigation bar; a leading button is drawn only
                    // when no leading items are configured, and it calls the callback held in
                    // handler.
                    val theme = data as TransactionsTheme?
                    val navTheme = theme?.navigationBar
                    val composerImpl = composer as o_2
                    composerImpl.Y(1890952708)
                    val leading = theme?.navigationBar?.options?.leading
                    val left = if (!leading.isNullOrEmpty()) {
                        null
                    } else {
                        v0.c_2.d(
                            -1972660795,
                            Ag.e_2(
                                28,
                                handler as Function0<Unit>,
                                theme
                            ),
                            composerImpl
                        )
                    }
                    composerImpl.p(false)
                    Y5.c_2.n(
                        null, navTheme, null, owner as Function1<Any?, Unit>, false, null, left, null, rg.b_2.a,
                        composerImpl,
                        100663296,
                        181
                    )
                }
            }
            8 -> return renderBlogNavigationBar(
                composer = p1 as Composer,
                changed = (p2 as Number).toInt()
            )
            else -> renderSplash(p1 as Composer, (p2 as Number).toInt())
        }
        return Unit
    }

    /**
     * Lays out a single option sized by the longest value name, presumably to measure width;
     * nothing is drawn when there are no option values.
     */
    private fun renderOptionSelector(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            (composer as o_2).S()
        } else {
            val selectorData = data as OptionsSelectorItem
            val longestOption = selectorData.optionValues.maxByOrNull { it.valueName.length }
            if (longestOption != null) {
                val itemModifier = q_2.a
                val measurePolicy = y_2.a(l.c, A0.d_2.m, composer, 0)
                val composerImpl = composer as o_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = A0.a_2.c(composer, itemModifier)
                val nodeConstructor = Z0.j_2.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.l(nodeConstructor)
                } else {
                    composerImpl.m0()
                }
                n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
                n0.b_2.A(composer, localMap, Z0.j_2.e)
                val setCompositeKeyHash = Z0.j_2.g
                if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                    A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                n0.b_2.A(composer, materializedModifier, Z0.j_2.d)
                val optionText = longestOption.valueName
                val hexCode = selectorData.optionHexCode
                // getValue throws if optionDisplayDetails holds no entry for the chosen name.
                val variationState = selectorData.optionDisplayDetails.getValue(longestOption.valueName) as ProductVariationState
                val optionIdentifier = selectorData.optionIdentifier
                val vennLayout = handler as VOptionsSelector
                // When no display type is saved for this identifier, the option is drawn as Text.
                val savedType = vennLayout.findOptionsSelectorType(optionIdentifier)
                android.support.v4.media.session.b_2.d(
                    itemModifier,
                    vennLayout,
                    optionText,
                    hexCode,
                    false,
                    false,
                    savedType ?: OptionDisplayType.Text,
                    variationState,
                    owner as Function1<Any?, Unit>,
                    composer,
                    221190
                )
                composerImpl.p(true)
            }
        }
        return Unit
    }

    /**
     * Kind 8 is the blog navigation bar; a leading button is drawn only when no leading items are
     * configured.
     */
    private fun renderBlogNavigationBar(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            (composer as o_2).S()
        } else {
            val blogTheme = data as BlogTheme?
            val navTheme = blogTheme?.navigationBar
            val fragment = owner as uf.e_2
            val linker = fragment.buttonLinker
            val composerImpl = composer as o_2
            composerImpl.Y(679091841)
            val leading = blogTheme?.navigationBar?.options?.leading
            val left = if (leading.isNullOrEmpty()) {
                v0.c_2.d(719861332, sf.k_2(2, fragment, blogTheme), composerImpl)
            } else {
                null
            }
            composerImpl.p(false)
            val dialogState = handler as Z_2
            Y5.c_2.n(
                null, navTheme, linker, null, false, null, left,
                v0.c_2.d(
                    1013007330,
                    uf.b_2(dialogState, blogTheme, fragment),
                    composerImpl
                ),
                v0.c_2.d(
                    -395203421,
                    sf.k_2(3, blogTheme, dialogState),
                    composerImpl
                ),
                composerImpl,
                113246208,
                57
            )
        }
        return Unit
    }

    private fun renderCollectionLinkButton(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            (composer as o_2).S()
        } else {
            val productState = owner as ProductState
            val text = (data as D_2).d(productState) ?: ""
            val label = (handler as StoryTheme).defaultCollectionLinkButton
            B.e_2.Q(
                null, null, 0, 0, text,
                label?.copy(padding = Padding(12, 24, 12, 24)),
                null, null, null, null, false, 0, null,
                composer, 0, 6, 31695
            )
        }
        return Unit
    }

    /**
     * Kind 10 adds a leading button only when fragment.q holds true; a false or null value leaves
     * it out.
     */
    private fun renderStateNavigationBar(composer: Composer, changed: Int): Unit {
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            (composer as o_2).S()
        } else {
            val blogTheme = data as BlogTheme?
            val navTheme = blogTheme?.navigationBar
            val fragment = owner as yf.d_2
            val linker = fragment.buttonLinker
            val composerImpl = composer as o_2
            composerImpl.Y(-1369802191)
            val left = if (fragment.q.value == true) {
                v0.c_2.d(302061307, sg.d_2(fragment, 4), composerImpl)
            } else {
                null
            }
            composerImpl.p(false)
            Y5.c_2.n(
                null, navTheme, linker, null, false, null, left, yf.k_2.a,
                v0.c_2.d(
                    -905892492,
                    sf.k_2(blogTheme, handler as String),
                    composerImpl
                ),
                composerImpl,
                113246208,
                57
            )
        }
        return Unit
    }

    /**
     * Any unknown kind falls through to here: the splash box, followed by handling of the
     * finished, navigation and restart events.
     */
    private fun renderSplash(composer: Composer, changed: Int) {
        val emptyMarker = n0.k_2.a
        if ((changed and 3) == 2 && (composer as o_2).C()) {
            (composer as o_2).S()
            return
        }
        // Full-size box hosting the splash content
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val measurePolicy = r_2.d(A0.d_2.a, false)
        val composerImpl = composer as o_2
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = A0.a_2.c(composer, fillMaxSize)
        val nodeConstructor = Z0.j_2.b
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.m0()
        }
        n0.b_2.A(composer, measurePolicy, Z0.j_2.f)
        n0.b_2.A(composer, localMap, Z0.j_2.e)
        val setCompositeKeyHash = Z0.j_2.g
        if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
            A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        n0.b_2.A(composer, materializedModifier, Z0.j_2.d)
        val splashActivity = data as SplashActivity
        // Listing the asset root returns null or an empty array when nothing is there; in either
        // case the video path is used.
        val listed = splashActivity.assets.list("")
        // The bundled animation is preferred over the video URL from the state.
        val fileName = listed?.firstOrNull { it == "splash_fragment_loading.json" }
        val splashState = owner as Z_2
        if (fileName != null) {
            composerImpl.Y(1478492026)
            composerImpl.Y(5004770)
            val activityChanged = composerImpl.i(splashActivity)
            var onAnimationEnd = composerImpl.M()
            if (activityChanged || onAnimationEnd === emptyMarker) {
                onAnimationEnd = zh.p_2(splashActivity, 0)
                composerImpl.j0(onAnimationEnd)
            }
            composerImpl.p(false)
            Yj.f_2.k(fileName, onAnimationEnd as Function0<Unit>, composer, 0)
            composerImpl.p(false)
        } else {
            composerImpl.Y(1478796632)
            val videoUrl = (splashState.value as A_2).d
            composerImpl.Y(5004770)
            val activityChanged = composerImpl.i(splashActivity)
            var onVideoEnd = composerImpl.M()
            if (activityChanged || onVideoEnd === emptyMarker) {
                onVideoEnd = zh.p_2(splashActivity, 1)
                composerImpl.j0(onVideoEnd)
            }
            composerImpl.p(false)
            Yj.f_2.j(videoUrl, onVideoEnd as Function0<Unit>, composer, 0)
            composerImpl.p(false)
        }
        // Reading a() on an event appears to return its content once, so each of these side
        // effects fires a single time per event.
        val finishedEvent = (splashState.value as A_2).a
        val finished = finishedEvent?.a() as Unit?
        composerImpl.Y(1017547408)
        if (finished != null) {
            val viewModel = splashActivity.m0()
            val applicationContext = splashActivity.applicationContext
            // Launches startup work in the view model scope on Xp.d_2.b.
            E_2.B(e0_2.j(viewModel), Xp.d_2.b, null, app.startup2.B_2(viewModel, applicationContext, null), 2)
            val systemInfo = (splashActivity.m0().c as app.di.B_2).a().systemInfo
            val splashVideo = (splashActivity.m0().c as app.di.B_2).c().splashVideo
            // Decides whether the splash video is shown before continuing
            val showSplashVideo = if ((splashActivity.m0().c as app.di.B_2).d != null) {
                (splashVideo != null && !splashVideo.isDefault ||
                    (splashActivity.m0().c as app.di.B_2).a().screenConfigurations[ScreenConfigurations.StartScreen] != null) &&
                    (splashVideo != null && !splashVideo.displayOnlyOnFirstInstall ||
                        (splashActivity.m0().f as Re.d_2).a_4.getBoolean("onboardingDone", false)) &&
                    (splashActivity.m0().f as Re.d_2).e() == null
            } else {
                splashVideo?.video != null &&
                    !splashVideo.displayOnlyOnFirstInstall &&
                    !(splashActivity.m0().f as Re.d_2).a_4.getBoolean("onboardingDone", false)
            }
            val appConfig = splashActivity.m0().c
            val videoSource = splashActivity.m0().e
            composerImpl.Y(-1224400529)
            val showChanged = composerImpl.h(showSplashVideo)
            val scope = handler as C_2
            val continueChanged = showChanged or composerImpl.i(scope) or
                composerImpl.i(splashActivity) or composerImpl.i(systemInfo)
            var onContinue = composerImpl.M()
            if (continueChanged || onContinue === emptyMarker) {
                onContinue = Of.m(showSplashVideo, scope, splashActivity, systemInfo)
                composerImpl.j0(onContinue)
            }
            composerImpl.p(false)
            Yj.f_2.l(appConfig, videoSource, showSplashVideo, onContinue as Function0<Unit>, composer, 0)
            // Runs after the decision above, so the flag written here affects only later launches.
            j6.f_2.V((splashActivity.m0().f as Re.d_2).a_4, "onboardingDone", true)
        }
        composerImpl.p(false)
        val navigationEvent = (splashState.value as A_2).b
        if (navigationEvent != null) {
            val destination = navigationEvent.a() as qh.f_2?
            if (destination != null) {
                val destinationType = destination.a
                // Mapping 1 opens destination.b through the router helper; every other type is
                // passed by name to router.M.
                when (zh.r_2.`$SwitchMap$qh$g_2`[destinationType.ordinal]) {
                    1 -> wq.b_2.N(splashActivity.router, destination.b, null, false, false, false, null, false, 510)
                    else -> splashActivity.router.M(destinationType.name, destination.b)
                }
            }
        }
        val restartEvent = (splashState.value as A_2).e
        // A restart event calls k0 with the current systemInfo.
        if (restartEvent != null && restartEvent.a() as Unit? != null) {
            SplashActivity.k0(splashActivity, (splashActivity.m0().c as app.di.B_2).a().systemInfo)
        }
        // Closes the full-size box node opened at the start.
        composerImpl.p(true)
    }
}
