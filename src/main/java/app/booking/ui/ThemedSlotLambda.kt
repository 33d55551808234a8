/*
 * Wraps one of many themed screen fragments behind a single invokable object: a Kotlin "when" on
 * the fixed branch number picks what to do with the target. Some branches add to a Modifier passed
 * in as receiver, and most of those return that extended Modifier. Others emit composable UI such
 * as titles, labels, icon buttons and images. Create it with the target that matches the branch,
 * then invoke it during composition. Each branch casts the target to the type it expects, so a
 * mismatch shows up only when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import com.dorravex.android.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.lambda2.LabelAlignmentMapping
import app.basket.footer.ComposableLambdas
import app.data.loaders.ActionLambda
import app.fragment.InstagramFeedFragment
import app.image2.ProductGridCellStyles
import app.productpage.StickyButtonState
import app.store.locations.IconLambdaHolder
import app.store.locations.StoreLocationsFragment
import app.ui.compose.applyBorder
import app.ui.compose.applyFloatBorder
import util.AppUtils
import account.AccountFragment
import account.IconComposables
import androidx.compose.material.IconButton
import app.support2.ColorUtils2
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import app.ui.label.ThemedLabel
import app.ui.label.ThemedLabel as TopBarTitle
import app.compose.modifiers.clickHandler
import locals.LocalVennConfig
import locals.LocalThemeConfig
import com.dorravex.model.config.BundleCellItemTheme
import com.dorravex.model.config.BundleTheme
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.TagState
import com.dorravex.model.theme.account.AccountThemeHeader
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.brands.FeaturedBrandsTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.IconDetails
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.shop.ShopLinkTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.vlayout.VDoubleLabel
import com.dorravex.model.vlayout.VHorizontalStackButton
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import com.dorravex.model.vlayout.VImageWithPadding
import com.dorravex.model.vlayout.VProductGrid
import com.dorravex.model.vlayout.VRelatedProductsGrid

/**
 * Target and branch never change after construction, so the same branch runs on every
 * recomposition.
 */
class ThemedSlotLambda(val target: Any?, val branch: Int) {
    /**
     * Must run inside composition, because branches read composition locals, call remember or emit
     * UI; receiver matters only to the Modifier branches.
     */
    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // Any branch number above 28, or a negative one, falls to the final case, which casts
        // target to BasketInfoBarTheme.
        return when (branch) {
            // Falls back to a fixed English title when the theme, its navigation bar or its title
            // text is null, yet still passes the nullable title theme for styling.
            0 -> { TopBarTitle(modifier = Modifier.fillMaxWidth(), text = (target as BookingTheme?)?.navigationBarTheme?.title?.text ?: "BOOK AN APPOINTMENT", theme = (target as BookingTheme?)?.navigationBarTheme?.title) }
            // Only the styling comes from the theme here; the title text stays the same.
            1 -> { TopBarTitle(modifier = Modifier.fillMaxWidth(), text = "APPOINTMENTS", theme = (target as AppointmentTheme?)?.navigationBarTheme?.title) }
            // Here target is cast as non-null, so a null OrdersTheme throws; missing title text
            // falls back to the localized string, wrapped to at most two lines.
            2 -> { TopBarTitle(modifier = Modifier.fillMaxWidth(), maxLines = 2, minLines = 1, text = (target as OrdersTheme).navigationBar.title?.text ?: stringResource(R.string.orders_title), theme = (target as OrdersTheme).navigationBar.title) }
            // Both the theme and its height are force-unwrapped, so either one being null throws
            // NullPointerException during composition.
            3 -> { (receiver as Modifier).height((target as FeaturedBrandsTheme?)!!.height!!.dp) }
            // The state is read during composition, so a change to its value recomposes the caller
            // with the new end padding.
            4 -> { (receiver as Modifier).padding(end = (target as MutableState<Dp>).value) }
            // A null theme or weight yields a bare Modifier without the receiver's chain, and a
            // weight of zero or below throws IllegalArgumentException; a weight of 2 adds a
            // filling LayoutWeightElement of 2f, and minOf caps infinity at Float.MAX_VALUE.
            5 -> { (target as IconDetails?)?.weight?.toFloat()?.let { w: Float -> require(w > 0.0) { "invalid weight; must be greater than zero" }
                (receiver as Modifier).then(LayoutWeightElement(minOf(w, Float.MAX_VALUE), true))
            } ?: Modifier }
            // Any missing link in the theme chain gives a radius of 0, which is a square clip.
            6 -> { (receiver as Modifier).clip(RoundedCornerShape(((target as StickyButtonState?)?.addToBagTheme?.borderStyle?.cornerRadius ?: 0).dp)) }
            7 -> { (receiver as Modifier).focusRequester((target as FocusRequester?)!!) }
            8 -> { Column(modifier = Modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) { ThemedLabel(text = stringResource(R.string.add_combo_to_basket), theme = (target as BundleTheme?)?.stickCta?.button?.addToCart) } }
            // Each border property falls back on its own: width and corner radius go to 0, and a
            // missing color takes the fixed default given to parseColorOrDefault. So width 1 and
            // radius 8 with no color gives a 1.dp border with 8.dp corners in the default color.
            9 -> { (receiver as Modifier).border(((target as BundleCellItemTheme?)?.image?.borderStyle?.width ?: 0).dp, Color(ColorUtils2.parseColorOrDefault(-16777216, (target as BundleCellItemTheme?)?.image?.borderStyle?.color)), RoundedCornerShape(((target as BundleCellItemTheme?)?.image?.borderStyle?.cornerRadius ?: 0).dp)) }
            // Renders the content lambda held as target, and its result becomes this call's
            // result.
            10 -> { (target as @Composable () -> Unit).invoke() }
            // The remember is keyed on the fragment, so one ActionLambda is kept across
            // recompositions and a new one is made only for a different fragment.
            11 -> { val onActionNavHostController = remember(target as AccountFragment) { ActionLambda(target as AccountFragment, 11) }
                IconButton(onClick = onActionNavHostController as () -> Unit, content = IconComposables.iconLambda as @Composable () -> Unit)
            }
            // Needs a non-null ShopTheme; a null list theme passes a null color on to
            // AppUtils.applyBackground.
            12 -> { AppUtils.applyBackground(receiver as Modifier, (target as ShopTheme).list?.backgroundColor, RectangleShape) }
            // A missing prompt color uses the same fixed fallback as the bundle image border.
            13 -> { (receiver as Modifier).background(Color(ColorUtils2.parseColorOrDefault(-16777216, (target as AccountThemeHeader).loginSignupPrompt?.backgroundColor?.color)), RectangleShape) }
            14 -> { (receiver as Modifier).width((target as ImageConfig).width!!.dp) }
            // The title alignment is mapped by ordinal through the switch table; a mapped 1
            // centers and a mapped 2 aligns to the end. A null theme, title or alignment becomes
            // -1, and like any other value it aligns to the start.
            15 -> { (receiver as Modifier).then(HorizontalAlignElement(when ((target as ShopLinkTheme?)?.title?.textAlignment?.let { LabelAlignmentMapping.`$SwitchMap$com$dorravex$model$theme$base$LabelAlignment`[it.ordinal] } ?: -1) {
                1 -> { Alignment.CenterHorizontally }
                2 -> { Alignment.End }
                else -> Alignment.Start
            })) }
            // Emits one label per overlay tag in list order, and nothing for an empty list.
            16 -> { (target as ProductState).imageOverlayTags.forEach { t: TagState -> ThemedLabel(text = t.label, theme = t.theme) } }
            17 -> { (receiver as Modifier).applyFloatBorder((target as FiltersTheme?)?.activeFiltersStack?.borderStyle) }
            18 -> { TopBarTitle(modifier = Modifier.fillMaxWidth(), text = (target as SettingsTheme).navigationBar?.title?.text ?: stringResource(R.string.settings_title), theme = (target as SettingsTheme).navigationBar?.title) }
            // Works the same way as the account button, with a different action code and the icon
            // from IconLambdaHolder.
            19 -> { val onActionNavHostController = remember(target as StoreLocationsFragment) { ActionLambda(target as StoreLocationsFragment, 23) }
                IconButton(onClick = onActionNavHostController as () -> Unit, content = IconLambdaHolder.iconLambda as @Composable () -> Unit)
            }
            // With no title text an empty label is still emitted, so it keeps its place in the
            // layout.
            20 -> { ThemedLabel(text = (target as StoreLocationsTheme?)?.navigationBar?.title?.text ?: "", theme = (target as StoreLocationsTheme?)?.navigationBar?.title) }
            21 -> { (receiver as Modifier).height((target as VDoubleLabel).height!!.dp) }
            // A null width gives 0.dp rather than throwing, unlike the force-unwrapped height and
            // width branches around it.
            22 -> { (receiver as Modifier).width(((target as VHorizontalStackButton).width ?: 0).dp) }
            23 -> { (receiver as Modifier).width((target as VImageCarouselImageConfig).imageWidth.dp) }
            24 -> { (receiver as Modifier).width((target as VImageWithPadding).fixedWidth!!.toFloat().dp) }
            // The cell theme is looked up by the styles resolved from the current config local,
            // and the lookup may return null.
            25 -> { val theme: ProductCellTheme? = (LocalThemeConfig.current as ThemeConfig).productCellGridTheme.get(with(ProductGridCellStyles) { LocalVennConfig.current.resolveStyles() })
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                val columnCount = (target as VProductGrid).columnCount
                val productLimitDefault = (target as VProductGrid).productLimitDefault
                // An explicit height multiplier wins over the image multiplier, and 1f is used
                // when both are missing.
                val productMultiplier = theme?.heightMultiplier ?: theme?.image?.multiplier ?: 1f
                // Cell height times the number of full rows that fit the default product limit
                (receiver as Modifier).height(((((screenWidthDp / columnCount) * productMultiplier) + (theme?.detailsViewHeight ?: 120f)) * (productLimitDefault / columnCount)).dp) }
            26 -> { (receiver as Modifier).applyBorder((target as VRelatedProductsGrid).selectedBorder) }
            // The click handler is remembered per fragment so that recomposition does not swap in
            // a new instance. A tap goes back to the previous screen (app.internal.ClickCallback kind 6).
            27 -> { val clickModifier = Modifier.size(28.dp).clickHandler(remember(target as InstagramFeedFragment) { { (target as InstagramFeedFragment).parentFragmentManager.popBackStack() } })
                // The null content description leaves this tappable icon without a label for
                // accessibility services.
                Image(painter = painterResource(R.drawable.instagram), null, clickModifier)
            }
            // An empty fallback keeps the title row present when the password title has no text.
            28 -> { TopBarTitle(modifier = Modifier.fillMaxWidth(), text = (target as StorePasswordTheme).passwordTitle?.text ?: "", theme = (target as StorePasswordTheme).passwordTitle) }
            else -> { TopBarTitle(text = "Pay Later With", theme = (target as BasketInfoBarTheme).buttons?.tabbyPay, trailingContent = ComposableLambdas.secondaryLambda as @Composable () -> Unit) }
        }
    }
}
