/*
 * Gathers reusable pieces for the shopping screens as static members of one companion object:
 * small value helpers (content-scale mapping, JSON lookup, linear interpolation, a conditional
 * modifier) and composables that turn nullable theme objects into UI. Most composables draw
 * nothing, or use a fixed default, when their theme piece is missing, and several read the theme
 * config from LocalThemeConfig rather than taking it as a parameter. BrandsList shares remembered
 * state between its letter labels and its gesture handlers: the labels write their y positions
 * into a map that the tap and drag handlers receive along with the list state. The start screen
 * and the double label build on the label-button helpers and conditionalModifier defined further
 * down in the same object.
 */
package app.ui3

import androidx.compose.foundation.layout.wrapContentHeight

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import basket.BasketScaffoldBody
import checkout.BasketActions
import checkout.CheckoutViewModel
import app.basket.footer.BasketBarPosition
import app.basket.footer.BasketInfoBar
import app.basket.BrandsViewState
import app.brands.BrandsListContent
import app.brands.ComposeContentLambda
import app.brands.UiStateHandler
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.geometry.Offset
import app.booking.ui.CalendarState
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.brands.BrandsTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.ButtonAxis
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.vlayout.VDoubleLabel
import config.ButtonLinker
import config.VennConfig
import emptystate.EmptyStateView
import app.booking.ui.ComposeActionHandler
import app.ui.label.ThemedLabel
import app.account.AccountStateHolder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import util.applyBackground
import org.json.JSONException
import org.json.JSONObject
import product.HorizontalProductCell
import startscreen.startScreenItems
import locals.LocalThemeConfig
import app.pricing.PriceFormatter
import app.support2.ColorUtils2
import androidx.compose.runtime.currentComposer
import vlayout.LoyaltyPointsLabel
import vlayout.doubleLabelHeight
import app.loyalty.tiers.loyaltyCalculatorPadding

abstract class BasketCheckoutBar {

    companion object {
        /** The content scale of an image grid's content mode: "aspectFill" crops, any other mode fits. */
        @JvmStatic
        fun toContentScale(mode: String): ContentScale = if (mode == "aspectFill") ContentScale.Crop else ContentScale.Fit

        /**
         * Only a missing key yields null; a present key goes through getString, and the annotation
         * declares its JSONException to Java callers.
         */
        @Throws(JSONException::class)
        @JvmStatic
        fun getJsonStringOrNull(name: String, obj: JSONObject): String? = if (obj.has(name)) obj.getString(name) else null

        /**
         * Linear interpolation, where t = 0 gives a and t = 1 gives b; t outside 0..1 extrapolates
         * rather than clamping.
         */
        @JvmStatic
        fun lerpFloat(
            a: Float,
            b: Float,
            t: Float,
        ): Float {
            // For example a = 2, b = 6, t = 0.25 gives 2 * 0.75 + 6 * 0.25 = 1.5 + 1.5 = 3.
            return a * (1.0f - t) + b * t
        }

        /**
         * The parameter order is (a, t, b), unlike lerpFloat's (a, b, t), so callers must pass the
         * fraction second.
         */
        @JvmStatic
        fun lerpInt(
            a: Int,
            t: Float,
            b: Int,
        ): Int {
            // Math.round rounds halves up: a = 10, b = 20, t = 0.35 gives 3.5, which rounds to 4,
            // so the result is 14; a = 10, b = 0, t = 0.25 gives -2.5, which rounds to -2, so the
            // result is 8.
            return a + Math.round((b - a).toDouble() * t).toInt()
        }

        /**
         * Draws a brand list with a vertical letter scroller beside it; nothing at all is drawn
         * when mainBrandsList is empty.
         */
        @Composable
        @JvmStatic
        fun BrandsList(
            theme: BrandsTheme?,
            vennConfig: VennConfig,
            paddingValues: PaddingValues,
            state: BrandsViewState,
            mainBrandsList: List<BrandItem>,
            filtersType: List<*>?,
            onAddToFavoriteClicked: (BrandItem) -> Unit,
            onBrandClicked: (BrandItem) -> Unit,
        ) {
            val config = LocalThemeConfig.current
            // These remembered objects keep their identity across recompositions, which matters
            // because the pointer handlers below capture them once.
            val listState = rememberLazyListState()
            // Maps the index of each letter in the sorted scroller to that label's y offset inside
            // the scroller column; the labels fill it as they are laid out.
            val letterPositions = remember { mutableStateMapOf<Int, Float>() }
            val selectedLetterIndex = remember { mutableIntStateOf(0) }
            val coroutineScope = rememberCoroutineScope()
            if (mainBrandsList.isNotEmpty()) {
                // groupBy keeps first-seen order, so list sections follow the order of
                // mainBrandsList while the scroller letters below are sorted; a brand with an
                // empty name falls under a null key.
                val grouped = mainBrandsList.groupBy { it.name.firstOrNull() }
                @Suppress("UNCHECKED_CAST")
                val firstCharacters = (grouped.keys as Set<Char>).sorted()
                Column(modifier = Modifier.padding(paddingValues)) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .applyBackground(theme?.brandsList?.backgroundColor, RectangleShape),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Takes the remaining width through weight(1f), which leaves the scroller
                        // column only as wide as its letters.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            state = listState,
                        ) {
                            // BrandsListContent returns a LazyListScope builder, which is applied
                            // at once to this LazyColumn's scope.
                            BrandsListContent(
                                state,
                                filtersType.orEmpty() as List<BrandItem>,
                                grouped as LinkedHashMap<Char, List<BrandItem>>,
                                theme,
                                onBrandClicked,
                                onAddToFavoriteClicked as (String) -> Unit,
                                config,
                                vennConfig,
                            )(this)
                        }
                        // The scroller column handles both taps and vertical drags, and gets its
                        // offsets in its own coordinates, the same space the letter positions are
                        // recorded in.
                        Column(
                            modifier =
                                Modifier.padding(end = 6.dp).wrapContentHeight()
                                    .pointerInput(Unit) {
                                        // Because the key is Unit, this gesture block is not
                                        // restarted on recomposition, so the tap handler keeps the
                                        // state and mainBrandsList it was built with on first
                                        // composition.
                                        detectTapGestures(onTap = UiStateHandler(
                                            state,
                                            mainBrandsList,
                                            letterPositions,
                                            selectedLetterIndex,
                                            coroutineScope,
                                            listState,
                                            0,
                                        ) as (Offset) -> Unit)
                                    }
                                    .pointerInput(Unit) {
                                        // A new handler is built for every drag event and called
                                        // with the pointer change and null; the captured values
                                        // come from the first composition, as for the tap handler.
                                        detectVerticalDragGestures(onVerticalDrag = { change, _ -> ComposeContentLambda(
                                            state,
                                            mainBrandsList,
                                            letterPositions,
                                            selectedLetterIndex,
                                            coroutineScope,
                                            listState,
                                        )(change, null) })
                                    },
                            verticalArrangement = Arrangement.SpaceEvenly,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The index here is the letter's position in the sorted list and is
                            // the key used in letterPositions; the spacing under each letter
                            // defaults to 2 dp.
                            firstCharacters.forEachIndexed { index, character ->
                                ThemedLabel(
                                    modifier =
                                        Modifier
                                            .padding(bottom = (theme?.scroller?.charactersSpacing ?: 2).dp)
                                            .onGloballyPositioned { layoutCoordinates ->
                                                letterPositions[index] = layoutCoordinates.positionInParent().y
                                            },
                                    text = character.toString(),
                                    theme =
                                        theme?.scroller?.charactersStyle
                                            ?: LabelTheme(
                                                padding =
                                                    Padding(
                                                        bottom = 4,
                                                        right = 4,
                                                        left = 4,
                                                    ),
                                                textStyle = TextStyle("regular", 14, "#000000", true),
                                            ),
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Draws one square day cell with a rounded fill and border, and reports the day number
         * when tapped.
         */
        @Composable
        @JvmStatic
        @JvmName("CalendarDayCell")
        fun CalendarDayCell(
            modifier: Modifier,
            state: CalendarState,
            day: Int,
            content: String,
            selectorTint: Color,
            tint: Color,
            onDaySelected: (day: Int) -> Unit,
            textLabel: LabelTheme?,
        ) {
            val calendarTheme = LocalThemeConfig.current.calendarTheme
            // aspectRatio(1f) makes the height equal to the resolved width, so the cell stays
            // square inside whatever width the caller's modifier gives it.
            Box(
                modifier =
                    modifier
                        .background(selectorTint, RoundedCornerShape(16.dp))
                        .border(1.dp, tint, RoundedCornerShape(16.dp))
                        .width(0f.dp)
                        .aspectRatio(1f)
                        .clickable { onDaySelected(day) },
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The selection circle appears only when the calendar theme sets a circle tint and
                // this day, applied to the state's calendar, equals the selected date.
                val circleSelectorTint = calendarTheme?.circleSelectorTint
                if (circleSelectorTint != null) {
                    if (state.calendar.withDayOfMonth(day) == state.selectedDate) {
                        // It is drawn before the label, so the Box stacks the number on top of it;
                        // the 8 dp padding insets it from the cell edge.
                        Box(
                            modifier =
                                Modifier
                                    .padding(8.dp)
                                    .applyBackground(circleSelectorTint, CircleShape)
                                    .align(Alignment.Center)
                                    .then(Modifier.fillMaxSize()),
                        )
                    }
                }
                ThemedLabel(
                    modifier = Modifier.align(Alignment.Center),
                    text = content,
                    theme = textLabel,
                )
            }
        }

        /**
         * Shows the empty basket view only when the theme has an emptyState section; otherwise it
         * composes nothing.
         */
        @Composable
        @JvmStatic
        fun BasketEmptyState(
            theme: BasketTheme?,
            buttonLinker: ButtonLinker,
            onContinueShopping: () -> Unit,
        ) {
            val emptyState = theme?.emptyState

            emptyState?.let {
                // The message comes from the theme text when present, else from the string
                // resource; buttonLinker is handed over as the image linker and the
                // continue-shopping callback as the click action.
                EmptyStateView(
                    modifier = Modifier.fillMaxSize(),
                    theme = it,
                    message = it.message?.text ?: stringResource(2131952259),
                    imageLinker = buttonLinker,
                    onClick = onContinueShopping,
                )
            }
        }

        /**
         * Renders the basket info bar in its footer position, themed by the footer part of the
         * basket theme.
         */
        @Composable
        @JvmStatic
        fun BasketFooter(
            state: BasketActions,
            theme: BasketTheme?,
            currencyUtils: PriceFormatter,
            buttonLinker: ButtonLinker,
            customer: Customer?,
            onContinueShoppingClicked: () -> Unit,
            onCheckoutClicked: () -> Unit,
            onTabbyPayClicked: () -> Unit,
            onGooglePayClicked: () -> Unit,
            onOfferPopupButtonClicked: (deepLink: String?) -> Unit,
        ) {
            // The checkbox and earned-points callbacks are passed as no-ops, so the bar gets no
            // behaviour from them in this position.
            BasketInfoBar(
                modifier = Modifier,
                currencyUtils = currencyUtils,
                basketState = state,
                theme = theme?.footer,
                customer = customer,
                onCheckoutClicked = onCheckoutClicked,
                onTabbyPayClicked = onTabbyPayClicked,
                buttonLinker = buttonLinker,
                basketThemePosition = BasketBarPosition.FOOTER,
                onGooglePayClicked = onGooglePayClicked,
                updateBasketCheckboxState = {},
                calculateEarnedPoints = {},
            )
        }

        /**
         * Wraps the basket body in a Scaffold and forwards all data and callbacks to
         * BasketScaffoldBody in its positional order, which must match that function's parameter
         * list.
         */
        @Composable
        @JvmStatic
        fun BasketContent(
            theme: BasketTheme?,
            currencyUtils: PriceFormatter,
            buttonLinker: ButtonLinker,
            onCheckoutClicked: () -> Unit,
            viewModel: CheckoutViewModel,
            productPreviewMap: Map<*, *>?,
            onContinueShoppingClicked: () -> Unit,
            onTabbyPayClicked: () -> Unit,
            onGooglePayClicked: () -> Unit,
            updateBasketCheckboxState: () -> Unit,
            calculateEarnedPoints: (Double) -> Int,
            onProductClicked: (String) -> Unit,
            onAddToWishlistClicked: (basketId: String?) -> Unit,
            onSaveToWishlistClicked: (basketId: String) -> Unit,
            onAddToBasketClicked: (basketId: String) -> Unit,
            onSubscribeToRestockNotification: (String) -> Unit,
            onQuantityUpdated: (basketId: String, newQuantity: Int) -> Unit,
            onNumberPickerClicked: (basketId: String?) -> Unit,
        ) {
            // The transparent background lets whatever sits behind the screen show through, and
            // the Scaffold's padding values are passed on so the body can keep clear of its
            // insets.
            Scaffold(
                backgroundColor = Color.Transparent,
            ) { paddingValues ->
                BasketScaffoldBody(
                    paddingValues,
                    viewModel,
                    theme,
                    buttonLinker,
                    onContinueShoppingClicked,
                    productPreviewMap,
                    onProductClicked,
                    onAddToWishlistClicked,
                    onSaveToWishlistClicked,
                    onAddToBasketClicked,
                    onSubscribeToRestockNotification,
                    onQuantityUpdated,
                    onNumberPickerClicked,
                    currencyUtils,
                    onCheckoutClicked,
                    onTabbyPayClicked,
                    onGooglePayClicked,
                    updateBasketCheckboxState,
                    calculateEarnedPoints,
                )
            }
        }

        @Composable
        @JvmStatic
        fun ProductCell(
            modifier: Modifier,
            state: ProductState,
            orientation: ProductCardOrientation,
            options: ProductCellOptions,
            productCellTheme: ProductCellTheme?,
            screenOrigin: ScreenOrigin,
            onQuantityUpdated: (productId: String, qty: String) -> Unit,
            onAddToWishlistClicked: (productHybridState: ProductState) -> Unit,
            onNumberPickerClicked: (String?) -> Unit,
        ) {
            when (orientation) {
                // The horizontal orientation hands every argument, renamed, to
                // HorizontalProductCell.
                ProductCardOrientation.HORIZONTAL -> HorizontalProductCell(
                    modifier = modifier,
                    productState = state,
                    productCellOptions = options,
                    productCellTheme = productCellTheme,
                    screenOrigin = screenOrigin,
                    onQuantityUpdated = onQuantityUpdated,
                    onAddToWishlistClicked = onAddToWishlistClicked,
                    onNumberPickerClicked = onNumberPickerClicked,
                )

                ProductCardOrientation.VERTICAL -> {}
            }
        }

        /**
         * Shows the selected filters as a horizontal, start-aligned row, styled by the
         * active-filters theme from the current theme config.
         */
        @Composable
        @JvmStatic
        fun ActiveFiltersStack(
            selectedFilterGroupState: ArrayList<*>,
            modifier: Modifier,
            onItemClicked: (item: Any?) -> Unit,
        ) {
            val activeFiltersStack = LocalThemeConfig.current.filtersTheme?.activeFiltersStack
            LazyRow(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // ComposeActionHandler returns a LazyListScope builder, which is applied at once
                // to this row's scope; the theme may be null and is passed through as it is.
                ComposeActionHandler(selectedFilterGroupState, activeFiltersStack, onItemClicked, 14)(this)
            }
        }

        /**
         * The default colour is the Material onSurface colour at 12 percent alpha; padding indents
         * the start edge only.
         */
        @Composable
        @JvmStatic
        fun HorizontalDivider(
            modifier: Modifier = Modifier,
            color: Color = androidx.compose.material.MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            thickness: Dp = 1.dp,
            padding: Dp = 0.dp,
        ) {
            // A non-zero padding adds start padding only; a zero padding leaves the modifier
            // unchanged.
            val indentModifier =
                if (padding.value != 0f) {
                    Modifier.padding(start = padding)
                } else {
                    Modifier
                }
            // A thickness of zero means a single physical pixel.
            val thicknessValue =
                if (thickness == 0.dp) {
                    (1f / LocalDensity.current.density).dp
                } else {
                    thickness
                }
            // The indent is applied before fillMaxWidth, so the line starts after the padding and
            // still reaches the end edge; with density 2.0 a zero thickness becomes 0.5 dp, which
            // is one pixel tall.
            Box(
                modifier =
                    modifier
                        .then(indentModifier)
                        .fillMaxWidth()
                        .height(thicknessValue)
                        .background(color, RectangleShape),
            )
        }

        /**
         * Lays out a horizontally scrolling item row, an optional video over it and a
         * call-to-action panel pinned to the bottom, all driven by the start-screen theme.
         */
        @Composable
        @JvmStatic
        fun StartScreenContent(
            items: List<*>,
            theme: StartScreenTheme?,
            media3Cache: AccountStateHolder,
            onGuestClicked: () -> Unit,
            onLoginClicked: () -> Unit,
            onSignupClicked: () -> Unit,
        ) {
            // This scroll state is remembered here and kept across recompositions, but it is not
            // exposed to callers.
            val listState = rememberLazyListState()
            Box {
                // Children of a Box are stacked in order, so the video, when present, covers the
                // item row at full size.
                Box(modifier = Modifier.fillMaxSize()) {
                    LazyRow(state = listState) {
                        startScreenItems(items)
                    }
                    val video = theme?.video
                    if (video != null) {
                        // A video with a null url is passed an empty string.
                        // Muted, with its controls (interactive); no link and no end callback.
                        ColorUtils2.VideoPlayer(
                            Modifier.fillMaxSize(), video.url ?: "", video.shouldLoop, true, true, media3Cache,
                            true, null, null, {}, null, currentComposer, 0, 0, 0,
                        )
                    }
                }
                // Declared after the inner Box and aligned to the bottom centre, so it is drawn
                // over both the items and the video.
                Column(
                    modifier =
                        Modifier
                            .applyBackground(theme?.ctaBackgroundColor, RectangleShape)
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Title and description appear only when their label themes exist, and a
                    // missing text becomes an empty string.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        theme?.titleLabel?.let { titleTheme ->
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = titleTheme.text ?: "",
                                theme = titleTheme,
                            )
                        }
                        theme?.descriptionLabel?.let { descriptionTheme ->
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = descriptionTheme.text ?: "",
                                theme = descriptionTheme,
                            )
                        }
                    }
                    // Buttons are laid out only for the horizontal axis; theme is non-null inside
                    // this branch because a null theme makes the comparison false.
                    if (theme?.buttonAxis == ButtonAxis.Horizontal) {
                        Column {
                            // The login and sign-up buttons each take weight(1f), so they split
                            // the row width equally, with the guest button below at full width.
                            Row(modifier = Modifier.fillMaxWidth()) {
                                TertiaryLabelButton(
                                    modifier = Modifier.weight(1f),
                                    theme = theme!!.loginButton,
                                    onClick = onLoginClicked,
                                )
                                PrimaryLabelButton(
                                    modifier = Modifier.weight(1f),
                                    theme = theme.signUpButton,
                                    onClick = onSignupClicked,
                                )
                            }
                            SecondaryLabelButton(
                                modifier = Modifier.fillMaxWidth(),
                                theme = theme!!.guestButton,
                                onClick = onGuestClicked,
                            )
                        }
                    }
                }
            }
        }

        /**
         * Composes nothing when the theme is null; otherwise a full-width clickable label of one
         * to three lines, whose text falls back to an empty string.
         */
        @Composable
        @JvmStatic
        fun PrimaryLabelButton(
            modifier: Modifier,
            theme: LabelTheme?,
            onClick: () -> Unit,
        ) {
            theme?.let { labelTheme ->
                ThemedLabel(
                    modifier = modifier.fillMaxWidth(),
                    maxLines = 3,
                    minLines = 1,
                    text = labelTheme.text ?: "",
                    theme = labelTheme,
                    onClick = onClick,
                )
            }
        }

        /**
         * Behaves exactly like PrimaryLabelButton, with the same line limits; only the call site
         * tells the two apart.
         */
        @Composable
        @JvmStatic
        fun SecondaryLabelButton(
            modifier: Modifier,
            theme: LabelTheme?,
            onClick: () -> Unit,
        ) {
            theme?.let { labelTheme ->
                ThemedLabel(
                    modifier = modifier.fillMaxWidth(),
                    maxLines = 3,
                    minLines = 1,
                    text = labelTheme.text ?: "",
                    theme = labelTheme,
                    onClick = onClick,
                )
            }
        }

        /**
         * Unlike the other two label buttons, it passes no line limits, so the label keeps
         * ThemedLabel's own line defaults.
         */
        @Composable
        @JvmStatic
        fun TertiaryLabelButton(
            modifier: Modifier,
            theme: LabelTheme?,
            onClick: () -> Unit,
        ) {
            theme?.let { labelTheme ->
                ThemedLabel(
                    modifier = modifier.fillMaxWidth(),
                    text = labelTheme.text ?: "",
                    theme = labelTheme,
                    onClick = onClick,
                )
            }
        }

        /**
         * Chooses between two modifier builders at composition time; composed lets the builders be
         * composable functions that read composition locals.
         */
        @JvmStatic
        fun Modifier.conditionalModifier(
            condition: Boolean,
            ifFalse: (@Composable Modifier.() -> Modifier)?,
            ifTrue: @Composable Modifier.() -> Modifier,
        ): Modifier {
            return composed {
                // A true condition applies ifTrue; a false condition applies ifFalse when it is
                // given and otherwise returns the modifier unchanged.
                if (condition) ifTrue() else ifFalse?.invoke(this) ?: this
            }
        }

        /**
         * Draws a full-width row holding up to two loyalty labels, styled by the module's
         * double-label attributes.
         */
        @Composable
        @JvmStatic
        fun ModuleDoubleLabel(moduleConfig: ModuleConfig) {
            // The cast throws ClassCastException if the module's attributes are of any other type,
            // so this composable is only for double-label modules.
            val label = moduleConfig.newAttributes as VDoubleLabel
            // The height modifier is applied only when the label defines a height; the background
            // is applied to the whole row after it.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .conditionalModifier(label.height != null, null) { doubleLabelHeight(label) }
                        .applyBackground(label.backgroundColor, RectangleShape),
            ) {
                // Each label is drawn only when present, and its padding modifier comes from
                // loyaltyCalculatorPadding only when that label sets a padding.
                label.firstLabel?.let { firstLabel ->
                    LoyaltyPointsLabel(
                        Modifier.conditionalModifier(firstLabel.padding != null, null, loyaltyCalculatorPadding(firstLabel)),
                        firstLabel,
                        null,
                    )
                }
                // The second label follows the first in the Row with no weights, so the two take
                // their natural widths from the start edge.
                label.secondLabel?.let { secondLabel ->
                    LoyaltyPointsLabel(
                        Modifier.conditionalModifier(secondLabel.padding != null, null, loyaltyCalculatorPadding(secondLabel)),
                        secondLabel,
                        null,
                    )
                }
            }
        }

    }
}
