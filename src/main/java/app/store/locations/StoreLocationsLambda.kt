package app.store.locations

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.compose.call
import androidx.compose.runtime.mutableStateOf

import D1.h_2
import Op.C_2
import P.y0_2
import V.K_2
import Z.c0_2
import Z.d0_2
import androidx.compose.runtime.Composer
import clickhandling.ClickModifiers
import clicks.ClickLambdas
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import common.ActionLambdas
import common.ContentLambdas
import imagepaging.ButtonConstraints
import imagepaging.ButtonContent
import imagepaging.ImageConstraints
import keyboard.KeyboardLambdas
import paging.PageActions
import productimages.ProductImagePage
import searchfield.ConstraintLambdas
import searchfield.QueryLambdas
import searchfocus.FocusLambdas
import selection.StoreSelection
import storecard.StoreCardLambdas
import storelist.StoreListLambdas
import textfields.TextFields
import spacing.padding

/**
 * One composable lambda shared by two screens: variant 0 draws the store locations search screen,
 * variant 1 draws a product image pager with optional paging buttons. Every Any? field is read
 * back with a cast that matches the constructor that set it, so a field's meaning depends on
 * variant.
 */
class StoreLocationsLambda : Function2<Composer, Int, Unit> {

    @JvmField
    val variant: Int

    @JvmField
    val visibleState: MutableState<Any?>
    @JvmField
    val scope: h_2
    @JvmField
    val onDispose: Function0<Unit>
    @JvmField
    val state: Any?
    @JvmField
    val origin: Any?
    @JvmField
    val theme: Any?
    @JvmField
    val source: Any?
    @JvmField
    val items: Any?
    @JvmField
    val options: Any?
    @JvmField
    val callbacks: Any?
    @JvmField
    val content: Any?
    @JvmField
    val fieldTheme: Any?
    @JvmField
    val extra: Any?

    constructor(
        visibleState: MutableState<Any?>,
        scope: h_2,
        onDispose: Function0<Unit>,
        screen: StoreLocationsTheme,
        state: F0.i_2,
        stateItemsFlow: MutableState<Any?>,
        selected: StoreLocationsViewModel,
        openGooglePlacesUiCallback: Q9.d_2,
        source: StoreLocationsCallbacks,
        onSearchClicked: Di.b_2,
        fieldTheme: TextFieldTheme?,
        options: MutableState<Any?>,
        closeScreen: StoreSelection
    ) {
        // Fields are stored under names that differ from the parameters: source holds state, state
        // holds stateItemsFlow, items holds selected, options holds the places callback, callbacks
        // holds source, content holds onSearchClicked and origin holds options. invoke casts each
        // field back on that basis, so renaming or reordering here must be mirrored there.
        variant = 0
        this.visibleState = visibleState
        this.scope = scope
        this.onDispose = onDispose
        theme = screen
        this.source = state
        this.state = stateItemsFlow
        items = selected
        this.options = openGooglePlacesUiCallback
        callbacks = source
        content = onSearchClicked
        this.fieldTheme = fieldTheme
        origin = options
        extra = closeScreen
    }

    constructor(
        visibleState: MutableState<Any?>,
        scope: h_2,
        onDispose: Function0<Unit>,
        config: ImageSwipeConfig?,
        screenOrigin: ScreenOrigin?,
        style: C_2,
        pagerState: V.e_2,
        images: List<*>,
        cellOptions: ProductCellOptions,
        flingBehavior: M.h_2,
        imageContent: v0.b_2,
        productState: ProductState?,
        productStateSource: State<Any?>,
    ) {
        // Variant 1 maps fields differently from variant 0: state is the swipe config, theme the
        // coroutine style object, source the pager state, callbacks the fling behavior and
        // fieldTheme the product state.
        variant = 1
        this.visibleState = visibleState
        this.scope = scope
        this.onDispose = onDispose
        this.state = config
        this.origin = screenOrigin
        theme = style
        source = pagerState
        this.items = images
        this.options = cellOptions
        this.callbacks = flingBehavior
        this.content = imageContent
        this.fieldTheme = productState
        this.extra = productStateSource
    }

    override fun invoke(composer: Composer, i: Int) {

        when (variant) {
            0 -> {
                val composerImpl = composer as Composer
                // The low two bits of i are the change flags; the value 2 means no parameter
                // changed, so when the composer allows skipping the whole body is skipped.
                if ((i and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {

                    // Writing Unit to this state on every run makes it read as updated each
                    // composition.
                    visibleState.setValue(Unit)

                    val layoutScope = scope
                    // The value is captured before the helpers run so the check at the end can
                    // tell whether composing this body changed it.
                    val screenHeight = layoutScope.b
                    layoutScope.j()
                    composerImpl.startReplaceGroup(2055425298)
                    val refs = layoutScope.h().b as h_2
                    // Five references are taken in a fixed order; constraint blocks below refer to
                    // them, so the order of these calls fixes which reference each element gets.
                    val searchOptionsHeight = refs.g()
                    val contentHeight = refs.g()
                    val searchBarHeight = refs.g()
                    val imageCardHeight = refs.g()
                    val fullImageCardHeight = refs.g()

                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedSelection = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    // Remember pattern: the slot holds the empty marker only on first composition,
                    // so the mutable selection state is created once and reused afterwards.
                    if (rememberedSelection == empty) {
                        rememberedSelection = mutableStateOf(null)
                        composerImpl.updateRememberedValue(rememberedSelection)
                    }
                    val selectionState = rememberedSelection as MutableState<Any?>
                    composerImpl.endReplaceGroup()

                    // The flag 3 is passed through unchanged with the composer.
                    val optionsState = B.e_2.x0(null, composerImpl, 3)

                    val showChooseTypeScreen = state as MutableState<Any?>
                    // The search options show only while the choose-type flag is false; the store
                    // list below shows only while it is true, so the two never appear together.
                    val isOptionsVisible = !(showChooseTypeScreen.getValue() as Boolean)
                    val storeCallbacks = callbacks as StoreLocationsCallbacks?
                    val placesSource = content as Di.b_2?
                    val viewModel = items as StoreLocationsViewModel?
                    val testTags = options as Q9.d_2?

                    androidx.compose.animation.b_2.f(
                        isOptionsVisible, null, null, null, null,
                        composableLambda(composerImpl, -669087558, true, SearchOptionsContent(
                                layoutScope, searchOptionsHeight, viewModel, testTags, storeCallbacks,
                                selectionState, optionsState, placesSource
                            )),
                        composerImpl, 196608, 30
                    )

                    val companion = Modifier
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedSearchBarConstraints = composerImpl.rememberedValue()
                    if (rememberedSearchBarConstraints == empty) {
                        // A shared constant needs no keys, so it is stored once with no change
                        // check.
                        rememberedSearchBarConstraints = ConstraintBlock.alignCenterConstraints
                        composerImpl.updateRememberedValue(rememberedSearchBarConstraints)
                    }
                    val searchBarConstraints = rememberedSearchBarConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val searchBarModifier = h_2.b(fillWidth, searchBarHeight, searchBarConstraints)

                    val locationsTheme = theme as StoreLocationsTheme
                    val paddedSearchBar = searchBarModifier.padding(locationsTheme.searchBar?.enabled?.padding
                    )
                    composerImpl.startReplaceGroup(5004770)
                    var rememberedOpenSearch = composerImpl.rememberedValue()
                    if (rememberedOpenSearch == empty) {
                        // Opening the search flips the choose-type state; only that state is
                        // captured, so the lambda is built once.
                        rememberedOpenSearch = ActionLambdas(showChooseTypeScreen, 28)
                        composerImpl.updateRememberedValue(rememberedOpenSearch)
                    }
                    val openSearch = rememberedOpenSearch as Function0<*>
                    composerImpl.endReplaceGroup()
                    val clickableSearchBar =
                        androidx.compose.foundation.a_2.e(paddedSearchBar, false, null, openSearch, 7)

                    // Row node holding the search field
                    composerImpl.call { Row(clickableSearchBar, Arrangement.Start, Alignment.Top) {
                    // The row node is emitted by hand: a new node is created while inserting,
                    // otherwise the existing one is reused, then policy, locals, key hash and
                    // modifier are set in that order.
                    // The key hash is written only on insert or when it differs from the stored
                    // value, avoiding a needless update on recomposition.

                    composerImpl.startReplaceGroup(5004770)
                    var rememberedFocusChange = composerImpl.rememberedValue()
                    if (rememberedFocusChange == empty) {
                        rememberedFocusChange = FocusLambdas(1, showChooseTypeScreen)
                        composerImpl.updateRememberedValue(rememberedFocusChange)
                    }
                    val onFocusChanged = rememberedFocusChange as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val fieldModifier = androidx.compose.ui.focus.a_2.b(companion, onFocusChanged)
                    val searchPlaceholder = composerImpl.call { stringResource(2131953729) }
                    // The search bar padding is already applied to the outer row, so the field
                    // theme gets empty padding to avoid doubling it.
                    val searchBarTheme = locationsTheme.searchBar?.enabled?.copy(padding = Padding.empty)
                    val placeNameState = origin as MutableState<Any?>
                    val placeName = placeNameState.getValue() as String?
                    val keyboardOptions = d0_2(0, 0, 3, 119)

                    composerImpl.startReplaceGroup(-1746271574)
                    val focusManager = source as F0.i_2?
                    val focusManagerChanged = composerImpl.changedInstance(focusManager)
                    val keyboardActionChanged = focusManagerChanged or composerImpl.changedInstance(viewModel)
                    var rememberedKeyboardAction = composerImpl.rememberedValue()
                    // Rebuilt when the focus manager or view model instance changes, so the action
                    // never keeps a stale reference.
                    if (keyboardActionChanged || rememberedKeyboardAction == empty) {
                        rememberedKeyboardAction = KeyboardLambdas(focusManager, viewModel, placeNameState, 4)
                        composerImpl.updateRememberedValue(rememberedKeyboardAction)
                    }
                    val onKeyboardAction = rememberedKeyboardAction as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The same handler is given for every keyboard action slot, so any IME action
                    // runs the same code.
                    val keyboardActions = c0_2(
                        onKeyboardAction, onKeyboardAction, onKeyboardAction,
                        onKeyboardAction, onKeyboardAction, onKeyboardAction
                    )

                    composerImpl.startReplaceGroup(-1633490746)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var rememberedQueryChange = composerImpl.rememberedValue()
                    if (viewModelChanged || rememberedQueryChange == empty) {
                        rememberedQueryChange = QueryLambdas(8, viewModel, placeNameState)
                        composerImpl.updateRememberedValue(rememberedQueryChange)
                    }
                    val onQueryChange = rememberedQueryChange as Function1<*, *>
                    composerImpl.endReplaceGroup()

                    TextFields.textField(
                        fieldModifier, true, placeName, false, false, null, searchPlaceholder, searchBarTheme,
                        null, fieldTheme as TextFieldTheme?, keyboardOptions, keyboardActions, null, null, null,
                        0, onQueryChange, composerImpl, 48, 48, 123704
                    )
                    // Closes the row node opened above.
                    } }

                    val isSearching = showChooseTypeScreen.getValue() as Boolean
                    val fillSize = androidx.compose.foundation.layout.d_2.c
                    composerImpl.startReplaceGroup(5004770)
                    // The list constraints capture the search bar reference, so they are rebuilt
                    // when that reference changes.
                    val searchBarChanged = composerImpl.changed(searchBarHeight)
                    var rememberedListConstraints = composerImpl.rememberedValue()
                    if (searchBarChanged || rememberedListConstraints == empty) {
                        rememberedListConstraints = ConstraintLambdas(searchBarHeight, 6)
                        composerImpl.updateRememberedValue(rememberedListConstraints)
                    }
                    val listConstraints = rememberedListConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The list is attached to the last reference taken above, with the search bar
                    // padding so it lines up with the field.
                    val listModifier = h_2.b(fillSize, fullImageCardHeight, listConstraints)
                    val paddedList = listModifier.padding(locationsTheme.searchBar?.enabled?.padding
                    )
                    composerImpl.startReplaceGroup(-1633490746)
                    val closeSearchChanged = composerImpl.changedInstance(focusManager)
                    var rememberedCloseSearch = composerImpl.rememberedValue()
                    if (closeSearchChanged || rememberedCloseSearch == empty) {
                        // Clicking the list background closes the search using the focus manager
                        // and the choose-type state.
                        rememberedCloseSearch = ClickLambdas(22, focusManager, showChooseTypeScreen)
                        composerImpl.updateRememberedValue(rememberedCloseSearch)
                    }
                    val closeSearch = rememberedCloseSearch as Function0<*>
                    composerImpl.endReplaceGroup()
                    val contentModifier =
                        androidx.compose.foundation.a_2.e(paddedList, false, null, closeSearch, 7)

                    androidx.compose.animation.b_2.f(
                        isSearching, contentModifier, null, null, null,
                        composableLambda(composerImpl, -260802589, true, StoreListLambdas(
                                storeCallbacks, locationsTheme, extra as StoreSelection?, viewModel,
                                focusManager, testTags, showChooseTypeScreen, 2
                            )),
                        composerImpl, 196608, 28
                    )

                    composerImpl.startReplaceGroup(5004770)
                    val imageCardChanged = composerImpl.changed(imageCardHeight)
                    var rememberedCardConstraints = composerImpl.rememberedValue()
                    if (imageCardChanged || rememberedCardConstraints == empty) {
                        rememberedCardConstraints = ConstraintLambdas(imageCardHeight, 7)
                        composerImpl.updateRememberedValue(rememberedCardConstraints)
                    }
                    val cardConstraints = rememberedCardConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The store card uses the second reference but its constraints read the
                    // fourth, placing it relative to that element.
                    val cardModifier = h_2.b(companion, contentHeight, cardConstraints)
                    val storeItemModifier = cardModifier.padding(locationsTheme.storeCardStyle?.padding
                    )
                    val showStoreCard = !(showChooseTypeScreen.getValue() as Boolean)
                    androidx.compose.animation.b_2.f(
                        showStoreCard, storeItemModifier, null, null, null,
                        composableLambda(composerImpl, 1084951618, true, StoreCardLambdas(17, viewModel, testTags)),
                        composerImpl, 196608, 28
                    )

                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedBottomConstraints = composerImpl.rememberedValue()
                    if (rememberedBottomConstraints == empty) {
                        rememberedBottomConstraints = ConstraintBlock.chainStartConstraints
                        composerImpl.updateRememberedValue(rememberedBottomConstraints)
                    }
                    val bottomConstraints = rememberedBottomConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val fullCardModifier = h_2.b(companion, imageCardHeight, bottomConstraints)
                    val fullItemModifier = fullCardModifier.padding(locationsTheme.storeCardStyle?.padding
                    )
                    // Read again rather than reusing the earlier value, though both come from the
                    // same state in one pass.
                    val showFullCard = !(showChooseTypeScreen.getValue() as Boolean)
                    androidx.compose.animation.b_2.f(
                        showFullCard, fullItemModifier, null, null, null,
                        composableLambda(composerImpl, -1864261471, true, ContentLambdas(viewModel, locationsTheme, extra as StoreSelection?, 16)),
                        composerImpl, 196608, 28
                    )
                    // Closes the group opened before the references were taken.
                    composerImpl.endReplaceGroup()

                    // The layout helpers changed during composition: run the update callback
                    if (layoutScope.b != screenHeight) {
                        // Runs the callback only when composing this body changed the captured
                        // value.
                        n0.b_2.i(onDispose, composerImpl)
                    }
                }
            }
            else -> {
                val composerImpl = composer as Composer
                if ((i and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {

                    visibleState.setValue(Unit)

                    val layoutScope = scope
                    val screenHeight = layoutScope.b
                    layoutScope.j()
                    composerImpl.startReplaceGroup(2038624288)
                    val refs = layoutScope.h().b as h_2
                    val contentHeight = refs.g()
                    val leftButtonRef = refs.g()
                    val rightButtonRef = refs.g()
                    // Vertical guidelines at 15% and 85% of the width; the paging buttons are
                    // placed against them.
                    val leftProgress = layoutScope.e(0.15f)
                    val rightProgress = layoutScope.e(0.85f)
                    val companion = Modifier

                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedImageConstraints = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (rememberedImageConstraints == empty) {
                        rememberedImageConstraints = ImageConstraints.INSTANCE
                        composerImpl.updateRememberedValue(rememberedImageConstraints)
                    }
                    val imageConstraints = rememberedImageConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val imageModifier = h_2.b(companion, contentHeight, imageConstraints)

                    // Column node holding the product image
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    composerImpl.call { Column(imageModifier, columnArrangement, columnAlignment) {

                    // With swipe enabled the pager shows every image; otherwise only the first
                    // image is drawn.
                    val swipeImageEnabled = (options as ProductCellOptions).isSwipeImageEnabled
                    val images = items
                    val imageContent = content as v0.b_2
                    if (swipeImageEnabled) {
                        composerImpl.startReplaceGroup(-356151521)
                        val productStateSource = extra as State<Any?>?
                        val swipeConfig = state as ImageSwipeConfig?
                        val productState = fieldTheme as ProductState?
                        val screenOrigin = origin as ScreenOrigin?
                        val pageContent = composableLambda(composerImpl, -214154003, true, ProductImagePage(
                                imageContent, swipeConfig, productState, screenOrigin, productStateSource,
                                images as List<*>?
                            ))
                        x4.s.b(
                            source as V.e_2?, null, null, null, 0, 0.0f, null, callbacks as M.h_2?, false,
                            null, null, null, pageContent, composerImpl, 0, 24576, 16254
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-355377079)
                        imageContent.invoke(
                            companion,
                            if (!(images as Collection<*>).isEmpty()) (images as List<*>).first() as String? else "",
                            composerImpl,
                            6
                        )
                        composerImpl.endReplaceGroup()
                    }
                    } }

                    composerImpl.startReplaceGroup(1451282546)
                    // Paging buttons appear only when a swipe config exists, it asks for buttons,
                    // and the screen origin is the product list.
                    val swipeConfig = state as ImageSwipeConfig?
                    if (swipeConfig != null && swipeConfig.usePagingButtons &&
                        (origin as ScreenOrigin?) == ScreenOrigin.PLP
                    ) {
                        composerImpl.startReplaceGroup(-1633490746)
                        // Both guides feed the button constraints, so a change in either rebuilds
                        // them.
                        val leftGuidesChanged = composerImpl.changed(leftProgress) or composerImpl.changed(rightProgress)
                        var rememberedLeftConstraints = composerImpl.rememberedValue()
                        if (leftGuidesChanged || rememberedLeftConstraints == empty) {
                            rememberedLeftConstraints = ButtonConstraints(leftProgress, rightProgress, 0)
                            composerImpl.updateRememberedValue(rememberedLeftConstraints)
                        }
                        val leftConstraints = rememberedLeftConstraints as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        val leftButtonModifier = h_2.b(companion, leftButtonRef, leftConstraints)

                        composerImpl.startReplaceGroup(-1633490746)
                        val coroutineScope = theme as C_2?
                        val scopeChanged = composerImpl.changedInstance(coroutineScope)
                        val pagerState: K_2 = source as V.e_2
                        val previousChanged = scopeChanged or composerImpl.changed(pagerState)
                        var rememberedPrevious = composerImpl.rememberedValue()
                        if (previousChanged || rememberedPrevious == empty) {
                            // The previous-page click needs both the coroutine scope and the pager
                            // state, so it is rebuilt if either changes.
                            rememberedPrevious = ClickLambdas(24, coroutineScope, pagerState)
                            composerImpl.updateRememberedValue(rememberedPrevious)
                        }
                        val onPreviousClick = rememberedPrevious as Function0<*>
                        composerImpl.endReplaceGroup()
                        val clickableLeft = ClickModifiers.onClick(leftButtonModifier, onPreviousClick)

                        // Column node holding the previous-page button
                        val buttonArrangement = Arrangement.Center
                        composerImpl.call { Column(clickableLeft, buttonArrangement, columnAlignment) {
                        // The previous button is hidden on the first page, index 0.
                        androidx.compose.animation.b_2.d(
                            pagerState.j() != 0, null, null, null, null,
                            composableLambda(composerImpl, 1663434742, true, ButtonContent(swipeConfig, 0)),
                            composerImpl, 1572870, 30
                        )
                        } }

                        composerImpl.startReplaceGroup(-1633490746)
                        val rightGuidesChanged = composerImpl.changed(leftProgress) or composerImpl.changed(rightProgress)
                        var rememberedRightConstraints = composerImpl.rememberedValue()
                        if (rightGuidesChanged || rememberedRightConstraints == empty) {
                            rememberedRightConstraints = ButtonConstraints(leftProgress, rightProgress, 1)
                            composerImpl.updateRememberedValue(rememberedRightConstraints)
                        }
                        val rightConstraints = rememberedRightConstraints as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        val rightButtonModifier = h_2.b(companion, rightButtonRef, rightConstraints)

                        composerImpl.startReplaceGroup(-1746271574)
                        val nextChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(pagerState) or
                            // The next action also captures the image list, so a new list rebuilds
                            // it.
                            composerImpl.changedInstance(images)
                        var rememberedNext = composerImpl.rememberedValue()
                        if (nextChanged || rememberedNext == empty) {
                            rememberedNext = PageActions(coroutineScope, pagerState, images, 2)
                            composerImpl.updateRememberedValue(rememberedNext)
                        }
                        val onNextClick = rememberedNext as Function0<*>
                        composerImpl.endReplaceGroup()
                        val clickableRight = ClickModifiers.onClick(rightButtonModifier, onNextClick)

                        // Column node holding the next-page button
                        composerImpl.call { Column(clickableRight, buttonArrangement, columnAlignment) {
                        // The next button is hidden on the last page; with 4 images it hides at
                        // index 3. With an empty list lastIndex is -1, so it stays shown.
                        androidx.compose.animation.b_2.d(
                            pagerState.j() != (images as List<*>).lastIndex, null, null, null, null,
                            composableLambda(composerImpl, 1611190943, true, ButtonContent(swipeConfig, 1)),
                            composerImpl, 1572870, 30
                        )
                        } }
                    }
                    // Two groups close here: the buttons group and the one opened before the
                    // references.
                    composerImpl.endReplaceGroup()
                    composerImpl.endReplaceGroup()

                    // The layout helpers changed during composition: run the update callback
                    if (layoutScope.b != screenHeight) {
                        n0.b_2.i(onDispose, composerImpl)
                    }
                }
            }
        }
    }
}
