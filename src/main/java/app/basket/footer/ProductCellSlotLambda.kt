/*
 * Supplies the composable bodies of two different slots through one Function2 class that switches
 * on kind. Kinds 0 and 1 come from the first constructor and draw a horizontal basket ProductCard
 * for a ProductState, with cart serving as the ConfigManager. Kind 2 comes from the second
 * constructor and draws HomepageScreenContent from several MutableState fields. The two
 * constructors store different types in the same loosely typed fields, and each branch casts them
 * back, so a kind only works with the field types of the constructor that sets it. Wrapped
 * callbacks are kept with rememberedValue and rebuilt only when their inputs change, which keeps
 * their identity stable across recompositions.
 */
package app.basket.footer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import app.homepage.PageViewModel
import app.homepage.HomepageData
import app.di.ConfigManager
import app.brands.ActionCallback
import app.brands.BrandsActionCallback
import app.productlist2.ValueDispatcher
import app.productcard.ProductCard
import app.compose.call
import app.productcard.resolveSuperCellTheme
import app.compose.wrappers.HomepageScreenContent
import locals.LocalVennConfig

class ProductCellSlotLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 and 1 draw a product card, and anything else draws the
     * homepage content.
     */
    @JvmField val kind: Int
    /**
     * Holds a ConfigManager for kinds 0 and 1, and a MutableState holding the homepage data for
     * kind 2.
     */
    @JvmField val cart: Any?
    @JvmField val productState: Any?
    @JvmField val productTheme: Any?
    @JvmField val onItemSelected: Function1<*, *>
    @JvmField val onQuantityChanged: Function1<*, *>
    /**
     * Typed as Function<*> because the first constructor stores a Function1 here and the second
     * stores a Function0.
     */
    @JvmField val onPrimaryAction: Function<*>
    @JvmField val onSecondaryAction: Function<*>
    @JvmField val onDismissAction: Function<*>
    /**
     * This field and the next two hold callbacks for kinds 0 and 1, but MutableState objects for
     * kind 2.
     */
    @JvmField val onTextChanged: Any?
    @JvmField val onBadgeTap: Any?
    @JvmField val onCheckout: Any?

    constructor(
        cart: ConfigManager,
        productState: ProductState,
        productTheme: ProductCellTheme?,
        onItemSelected: Function1<*, *>,
        onQuantityChanged: Function1<*, *>,
        onPrimaryAction: Function1<*, *>,
        onSecondaryAction: Function1<*, *>,
        onDismissAction: Function1<*, *>,
        onTextChanged: Function2<*, *, *>,
        onBadgeTap: Function1<*, *>,
        onCheckout: Function1<*, *>,
        kind: Int,
    ) : super() {
        // The caller picks the kind. Only 0 and 1 match the field types this constructor stores.
        this.kind = kind
        this.cart = cart
        this.productState = productState
        this.productTheme = productTheme
        this.onItemSelected = onItemSelected
        this.onQuantityChanged = onQuantityChanged
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.onDismissAction = onDismissAction
        this.onTextChanged = onTextChanged
        this.onBadgeTap = onBadgeTap
        this.onCheckout = onCheckout
    }

    constructor(
        cart: MutableState<*>,
        productState: Function0<*>,
        onItemSelected: Function1<*, *>,
        productTheme: PageViewModel,
        onPrimaryAction: Function0<*>,
        onSecondaryAction: Function0<*>,
        onDismissAction: Function0<*>,
        onQuantityChanged: Function1<*, *>,
        onBadgeTap: MutableState<*>,
        onCheckout: MutableState<*>,
        onTextChanged: MutableState<*>,
    ): super() {
        // This constructor always produces kind 2.
        this.kind = 2
        this.cart = cart
        this.productState = productState
        this.onItemSelected = onItemSelected
        this.productTheme = productTheme
        this.onPrimaryAction = onPrimaryAction
        this.onSecondaryAction = onSecondaryAction
        this.onDismissAction = onDismissAction
        this.onQuantityChanged = onQuantityChanged
        this.onBadgeTap = onBadgeTap
        this.onCheckout = onCheckout
        this.onTextChanged = onTextChanged
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // whole body is skipped. For example, flags 2 skip, while 0 or 3 recompose.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 0 and 1 differ only in the kind given to the primary action wrapper:
                    // 22 for kind 0 and 23 for kind 1.
                    showProductCell(composer, 22)
                }
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    showProductCell(composer, 23)
                }
                Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!((onBadgeTap as MutableState<*>).value as Boolean)) {
                    // This code runs only while the onBadgeTap state holds false. When it holds
                    // true, the branch emits nothing.
                    val homeState = cart as MutableState<*>
                    // Falls back to 0 whenever the state holds anything other than HomepageData,
                    // including null.
                    val basketItemCount = if (homeState.value is HomepageData) {
                        val value = homeState.value
                        (value as HomepageData).basketItemCount
                    } else {
                        0
                    }
                    // Both the logo and the switcher theme may be null. The nullable casts pass
                    // null through.
                    val navLogo = (onCheckout as MutableState<*>).value as HomepageThemeNavLogo?
                    val switcherState = onTextChanged as MutableState<*>
                    val switcherTheme = switcherState.value as HomepageSwitcherTheme?
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(5004770)
                    val itemSelected = onItemSelected
                    val itemSelectedChanged = composerImpl.changed(itemSelected)
                    // On the first composition the slot holds Composer.Empty, so the wrapper is
                    // always built then. Afterwards it is rebuilt only when onItemSelected
                    // changes.
                    var logoAction: Any? = composerImpl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (itemSelectedChanged || logoAction === empty) {
                        logoAction = ValueDispatcher(itemSelected, 6)
                        composerImpl.updateRememberedValue(logoAction)
                    }
                    val onLogoAction = logoAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // This group and the one at the next key reuse the same key, but they are
                    // separate groups, so each keeps its own remembered slot.
                    composerImpl.startReplaceGroup(-1746271574)
                    val viewModel = productTheme as PageViewModel
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    val primaryAction = onPrimaryAction as Function0<*>
                    // The non-short-circuit or makes every changed call run on every pass. Each
                    // call reads its own slot, so skipping one would shift the later reads. The
                    // action is rebuilt if the view model instance or either action changed.
                    val primaryChanged = viewModelChanged or composerImpl.changed(primaryAction)
                    val secondaryAction = onSecondaryAction as Function0<*>
                    val actionsChanged = primaryChanged or composerImpl.changed(secondaryAction)
                    var retryAction: Any? = composerImpl.rememberedValue()
                    if (actionsChanged || retryAction === empty) {
                        retryAction = ActionCallback(viewModel, primaryAction, secondaryAction, 13)
                        composerImpl.updateRememberedValue(retryAction)
                    }
                    val onRetryAction = retryAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(-1746271574)
                    // The view model is checked again because this group tracks its inputs in its
                    // own slots.
                    val viewModelChangedAgain = composerImpl.changedInstance(viewModel)
                    val quantityChanged = onQuantityChanged
                    val switcherChanged = viewModelChangedAgain or composerImpl.changed(quantityChanged)
                    var switcherAction: Any? = composerImpl.rememberedValue()
                    if (switcherChanged || switcherAction === empty) {
                        // Passes the switcher MutableState itself rather than the theme value read
                        // above, so the wrapper is not tied to that snapshot of the value.
                        switcherAction = ActionCallback(viewModel, quantityChanged, switcherState, 14)
                        composerImpl.updateRememberedValue(switcherAction)
                    }
                    val onSwitcherAction = switcherAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // This group depends only on quantityChanged. It builds a ValueDispatcher with
                    // kind 7, where the logo action used 6.
                    composerImpl.startReplaceGroup(5004770)
                    val quantityCallbackChanged = composerImpl.changed(quantityChanged)
                    var resetAction: Any? = composerImpl.rememberedValue()
                    if (quantityCallbackChanged || resetAction === empty) {
                        resetAction = ValueDispatcher(quantityChanged, 7)
                        composerImpl.updateRememberedValue(resetAction)
                    }
                    val onResetAction = resetAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The dismiss action is passed as is, without a remembered wrapper.
                    val dismissAction = onDismissAction as Function0<*>
                    // The ConfigManager here comes from LocalVennConfig at the call site, not from
                    // a field. productState is passed as a plain function, not a ProductState.
                    composerImpl.call { HomepageScreenContent(
                        navLogo,
                        LocalVennConfig.current as ConfigManager,
                        productState as () -> Unit,
                        onLogoAction as () -> Unit,
                        onRetryAction as () -> Unit,
                        dismissAction as () -> Unit,
                        switcherTheme,
                        onSwitcherAction as () -> Unit,
                        basketItemCount,
                        onResetAction as () -> Unit,
                    ) }
                }
                Unit
            }
        }

    // Shared body of kinds 0 and 1, which differ only in the primary action wrapper's kind.
    private fun showProductCell(composer: Composer, primaryActionKind: Int) {
        // For kinds 0 and 1, cart must be a ConfigManager, or this cast fails.
        val configManager = cart as ConfigManager
        // Styles are fetched separately for the card, the cell theme and the super cell theme,
        // each through basketCellStyles with the same config.
        val styles = basketCellStyles(configManager)
        val orientation = ProductCardOrientation.HORIZONTAL
        val basket = configManager.infoConfig.productCellOptionsConfiguration.basket
        val giftProduct = configManager.infoConfig.giftProduct
        // The quantity picker is turned off only when the configured gift product's id equals this
        // product's id. With no gift configured, the left side is null, so any product with a
        // non-null id keeps the picker.
        val options = basket.copy(
            isQuantityPickerEnabled = giftProduct?.productId != (productState as ProductState).id,
        )
        val cellTheme = resolveProductCellTheme(configManager, orientation, basketCellStyles(configManager))
        val origin = ScreenOrigin.CART
        val superCellStyles = basketCellStyles(configManager)
        // When the theme is null, both super-cell options reach resolveSuperCellTheme as null.
        val theme = productTheme as ProductCellTheme?
        val superCellTheme = resolveSuperCellTheme(
            superCellStyles,
            origin,
            theme?.defaultSuperCell,
            theme?.customSuperCell,
            configManager.themeConfig.badgesTheme,
        )
        val composerImpl = composer
        // The primary action is wrapped with primaryActionKind. The wrapper is rebuilt only on the
        // first composition or when onPrimaryAction changes.
        composerImpl.startReplaceGroup(5004770)
        val primaryAction = onPrimaryAction as Function1<*, *>
        val primaryChanged = composerImpl.changed(primaryAction)
        var remembered: Any? = composerImpl.rememberedValue()
        if (primaryChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = BrandsActionCallback(primaryAction as (Any?) -> Any?, primaryActionKind)
            composerImpl.updateRememberedValue(remembered)
        }
        val onPrimary = remembered as Function1<*, *>
        composerImpl.endReplaceGroup()
        // The card gets the remembered wrapper for the primary action. All other callbacks are
        // passed through unchanged.
        composerImpl.call { ProductCard(
            styles,
            null,
            orientation,
            productState as ProductState,
            options,
            cellTheme,
            origin,
            false,
            superCellTheme,
            onItemSelected,
            onQuantityChanged,
            onPrimary,
            onSecondaryAction as Function1<*, *>,
            onDismissAction as Function1<*, *>,
            onTextChanged as Function2<*, *, *>,
            onBadgeTap as Function1<*, *>,
            onCheckout as Function1<*, *>,
        ) }
    }
}
