/*
 * Composes two constraint-layout bodies from one function object, chosen by variant. Variant 0
 * lays out the store locator screen: map, search field, results list and two store cards. Variant
 * 1 lays out a product image with an optional pager and previous and next buttons. Each
 * constructor stores its arguments in shared untyped fields that only its own branch casts back.
 * Every non-skipped pass writes visibleState, resets the layout scope, creates references, builds
 * remembered constraint and callback lambdas in balanced replace groups, emits the children, and
 * schedules onDispose if the scope's helper hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.store.locations

import androidx.compose.runtime.DontMemoize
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

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.plp.ImageSwipeConfig
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import app.navigation.VennNavigator
import app.ui.theme.ApiClient
import com.google.maps.android.compose.CameraPositionState
import app.product.ui2.PagingButtonContent
import app.product.ui2.RowConstraintsBlock
import app.product.ui2.SpreadConstraintsBlock
import app.product.ui2.ScrollToNextPage
import app.product.ui2.ScrollToPreviousPage
import kotlinx.coroutines.launch
import app.brands.BrandListItemContent
import app.collection.StoryVideoListener
import storecard.StoreCardLambdas
import textfield.ThemedTextField
import com.google.maps.android.compose.rememberMarkerState
import com.google.android.gms.maps.model.Marker
import com.dorravex.model.api.StoreLocationResponse
import spacing.padding
import app.compose.composableOf1
import app.compose.composableOf2

class StoreLocationsLambda : Function2<Composer, Int, Unit> {

    /**
     * Selects the invoke branch: 0 runs the store locator layout set up by the first constructor,
     * and any other value runs the else branch set up by the second.
     */
    @JvmField
    val variant: Int

    /**
     * Set to Unit at the start of every composition that is not skipped, before the layout is
     * rebuilt.
     */
    @JvmField
    val visibleState: MutableState<Any?>
    /**
     * Reset and refilled with fresh references and guidelines on each pass, so the constraints
     * built in invoke always refer to the current pass.
     */
    @JvmField
    val scope: ConstraintLayoutScope
    /**
     * Never called directly. It is handed to SideEffect only when the scope's helpersHashCode
     * differs after composing, so it runs after a pass that changed the layout helpers.
     */
    @JvmField
    val onDispose: Function0<Unit>
    /**
     * This field and the ones after it are untyped slots whose meaning depends on variant. Each
     * branch of invoke casts them back, so a slot filled by one constructor must only be read by
     * the branch of the same variant, or the casts throw a ClassCastException.
     */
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
        scope: ConstraintLayoutScope,
        onDispose: Function0<Unit>,
        screen: StoreLocationsTheme,
        state: FocusManager,
        stateItemsFlow: MutableState<Any?>,
        selected: StoreLocatorViewModel,
        openGooglePlacesUiCallback: CameraPositionState,
        source: StoreLocationSuccess,
        onSearchClicked: ApiClient,
        fieldTheme: TextFieldTheme?,
        options: MutableState<Any?>,
        closeScreen: VennNavigator
    ) {
        // Store locator constructor. Arguments go into slots whose names differ from their
        // parameter names, and the variant 0 branch reads them by slot.
        variant = 0
        this.visibleState = visibleState
        this.scope = scope
        this.onDispose = onDispose
        theme = screen
        // Slot mapping for variant 0: source holds the FocusManager, state the search-open Boolean
        // state, items the view model, options the camera position state, callbacks the success
        // state, content the ApiClient, origin the query text state and extra the navigator.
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

    /**
     * Product image constructor. Here state holds the swipe config, origin the screen origin,
     * theme the coroutine scope, source the pager state, items the image list, options the cell
     * options, callbacks the fling behavior, content the image lambda, fieldTheme the product
     * state and extra its State source.
     */
    constructor(
        visibleState: MutableState<Any?>,
        scope: ConstraintLayoutScope,
        onDispose: Function0<Unit>,
        config: ImageSwipeConfig?,
        screenOrigin: ScreenOrigin?,
        style: CoroutineScope,
        pagerState: PagerState,
        images: List<*>,
        cellOptions: ProductCellOptions,
        flingBehavior: TargetedFlingBehavior,
        imageContent: ComposableLambda,
        productState: ProductState?,
        productStateSource: State<Any?>,
    ) {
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

    /**
     * Called by Compose with the composer and the changed bits. Both branches follow the same
     * sequence: skip check, scope reset, reference creation, child emission and a final
     * helper-hash comparison.
     */
    override fun invoke(composer: Composer, i: Int) {

        when (variant) {
            0 -> {
                val composerImpl = composer as Composer
                // When the low two bits of i equal 2 and the composer reports skipping, nothing
                // this lambda reads has changed, so the whole group is skipped and the previous
                // output stays.
                if ((i and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {

                    visibleState.value = Unit

                    val layoutScope = scope
                    // The helper hash is captured before reset, so the end of the pass can tell
                    // whether this composition changed the constraint helpers. screenHeight holds
                    // that hash, not a height.
                    val screenHeight = layoutScope.helpersHashCode
                    // Clears references and helpers from the previous pass. createRefs must run
                    // after it, so the five references are rebuilt in the same order on every
                    // pass.
                    layoutScope.reset()
                    // Opens the group that wraps all children. It is closed just before the
                    // helper-hash check, and every group nested in between must be balanced.
                    composerImpl.startReplaceGroup(2055425298)
                    // Five references, by position: the first constrains the map, the second the
                    // store card, the third the search bar, the fourth the bottom full card and
                    // the fifth the results list.
                    val refs = layoutScope.createRefs()
                    val searchOptionsHeight = refs.component1()
                    val contentHeight = refs.component2()
                    val searchBarHeight = refs.component3()
                    val imageCardHeight = refs.component4()
                    val fullImageCardHeight = refs.component5()

                    composerImpl.startReplaceGroup(1849434622)
                    // Selected marker state, created with null on the first pass and read back
                    // from the slot afterwards. It has no keys, so it lasts as long as this group
                    // and is shared with the map content.
                    var rememberedSelection = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (rememberedSelection == empty) {
                        rememberedSelection = mutableStateOf(null)
                        composerImpl.updateRememberedValue(rememberedSelection)
                    }
                    val selectionState = rememberedSelection as MutableState<Any?>
                    composerImpl.endReplaceGroup()

                    // Marker state for the map, obtained through rememberMarkerState and passed to
                    // the map content together with the selection.
                    val optionsState = composerImpl.call { rememberMarkerState() }

                    val showChooseTypeScreen = state as MutableState<Any?>
                    // The map is visible only while the search flag is false. For example, tapping
                    // the search bar sets the flag to true, so isOptionsVisible becomes false and
                    // the map animates out while the results list animates in.
                    val isOptionsVisible = !(showChooseTypeScreen.value as Boolean)
                    val storeCallbacks = callbacks as StoreLocationSuccess?
                    val placesSource = content as ApiClient?
                    val viewModel = items as StoreLocatorViewModel?
                    val testTags = options as CameraPositionState?

                    composerImpl.call { AnimatedVisibility(isOptionsVisible, Modifier, content = { StoreLocationMapAnimatedContent(
                                layoutScope, searchOptionsHeight, viewModel as StoreLocatorViewModel, testTags as CameraPositionState,
                                storeCallbacks as StoreLocationSuccess, selectionState as MutableState<Marker?>, optionsState,
                                placesSource as ApiClient
                            ) }) }

                    val companion = Modifier
                    // Full-width base modifier for the search bar; the constraint reference below
                    // still fixes its position.
                    val fillWidth = companion.fillMaxWidth(1.0f)
                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedSearchBarConstraints = composerImpl.rememberedValue()
                    if (rememberedSearchBarConstraints == empty) {
                        // The shared center block links top, start and end to the parent, so the
                        // search bar sits at the top. It is a single shared instance, so it is
                        // remembered without keys.
                        rememberedSearchBarConstraints = ConstraintBlock.alignCenterConstraints
                        composerImpl.updateRememberedValue(rememberedSearchBarConstraints)
                    }
                    val searchBarConstraints = rememberedSearchBarConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val searchBarModifier = with(layoutScope) { fillWidth.constrainAs(searchBarHeight, searchBarConstraints as ConstrainScope.() -> Unit) }

                    val locationsTheme = theme as StoreLocationsTheme
                    // Padding comes from the enabled search bar theme. If searchBar or its enabled
                    // entry is null, null is passed on to padding.
                    val paddedSearchBar = searchBarModifier.padding(locationsTheme.searchBar?.enabled?.padding
                    )
                    composerImpl.startReplaceGroup(5004770)
                    var rememberedOpenSearch = composerImpl.rememberedValue()
                    if (rememberedOpenSearch == empty) {
                        // Toggles the search flag rather than setting it. It captures only the
                        // flag state held in a field, so it is remembered once without keys.
                        rememberedOpenSearch = { showChooseTypeScreen.value = !(showChooseTypeScreen.value as Boolean) }
                        composerImpl.updateRememberedValue(rememberedOpenSearch)
                    }
                    val openSearch = rememberedOpenSearch as Function0<*>
                    composerImpl.endReplaceGroup()
                    // Tapping anywhere on the padded search bar row flips the flag; for example,
                    // false becomes true and the results list opens.
                    val clickableSearchBar =
                        paddedSearchBar.clickable(onClick = openSearch as () -> Unit)

                    // Row node holding the search field
                    val focusManager = source as FocusManager?
                    composerImpl.call { Row(clickableSearchBar, Arrangement.Start, Alignment.Top) {
                    // The row node is emitted by hand: a new node is created while inserting,
                    // otherwise the existing one is reused, then policy, locals, key hash and
                    // modifier are set in that order.
                    // The key hash is written only on insert or when it differs from the stored
                    // value, avoiding a needless update on recomposition.

                    composerImpl.startReplaceGroup(5004770)
                    // Focus listener built once around the search flag and attached to the field
                    // through onFocusChanged.
                    var rememberedFocusChange = composerImpl.rememberedValue()
                    if (rememberedFocusChange == empty) {
                        rememberedFocusChange = StoryVideoListener(1, showChooseTypeScreen)
                        composerImpl.updateRememberedValue(rememberedFocusChange)
                    }
                    val onFocusChanged = rememberedFocusChange as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val fieldModifier = companion.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
                    // Placeholder label for the field, read from a string resource.
                    val searchPlaceholder = composerImpl.call { stringResource(2131953729) }
                    // The hint theme copy gets empty padding because the same theme padding is
                    // already applied to the row around the field, so it is not applied twice.
                    val searchBarTheme = locationsTheme.searchBar?.enabled?.copy(padding = Padding.empty)
                    val placeNameState = origin as MutableState<Any?>
                    // Current query text. It may be null, and the keyboard action below treats
                    // null as an empty query.
                    val placeName = placeNameState.value as String?
                    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

                    composerImpl.startReplaceGroup(-1746271574)
                                        // The keyboard action captures focusManager and viewModel,
                                        // so it is rebuilt whenever either instance changes and
                                        // otherwise reused from the slot.
                                        val focusManagerChanged = composerImpl.changedInstance(focusManager)
                    val keyboardActionChanged = focusManagerChanged or composerImpl.changedInstance(viewModel)
                    var rememberedKeyboardAction = composerImpl.rememberedValue()
                    if (keyboardActionChanged || rememberedKeyboardAction == empty) {
                        // On an IME action the field loses focus and the stores are filtered. The
                        // text is read from the state when the action runs, not from placeName, so
                        // it includes anything typed since this pass.
                        rememberedKeyboardAction = @DontMemoize { _: KeyboardActionScope ->
                            focusManager?.clearFocus()
                            viewModel?.filterStores(placeNameState.value as String? ?: "")
                        }
                        composerImpl.updateRememberedValue(rememberedKeyboardAction)
                    }
                    val onKeyboardAction = rememberedKeyboardAction as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val keyboardAction = onKeyboardAction as KeyboardActionScope.() -> Unit
                    // The same action fills all six KeyboardActions slots, so it runs for
                    // whichever IME action the keyboard reports, including the Search action set
                    // above.
                    val keyboardActions = KeyboardActions(
                        keyboardAction, keyboardAction, keyboardAction,
                        keyboardAction, keyboardAction, keyboardAction
                    )

                    composerImpl.startReplaceGroup(-1633490746)
                    val viewModelChanged = composerImpl.changedInstance(viewModel)
                    var rememberedQueryChange = composerImpl.rememberedValue()
                    // Rebuilt when the view model instance changes. Each edit stores the new text
                    // and filters at once; for example, typing a third letter filters on the
                    // three-letter string.
                    if (viewModelChanged || rememberedQueryChange == empty) {
                        rememberedQueryChange = @DontMemoize { query: String ->
                            placeNameState.value = query
                            viewModel?.filterStores(query)
                        }
                        composerImpl.updateRememberedValue(rememberedQueryChange)
                    }
                    val onQueryChange = rememberedQueryChange as Function1<*, *>
                    composerImpl.endReplaceGroup()

                    composerImpl.call { ThemedTextField(
                        modifier = fieldModifier, enabled = true, value = placeName, isError = false, label = searchPlaceholder,
                        hintLabelTheme = searchBarTheme, textFieldTheme = fieldTheme as TextFieldTheme?,
                        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions,
                        onValueChange = onQueryChange as (String) -> Unit,
                    ) }
                    } }

                    // The results list shows only while the flag is true, the opposite of the map
                    // and both cards.
                    val isSearching = showChooseTypeScreen.value as Boolean
                    val fillSize = Modifier.fillMaxSize()
                    composerImpl.startReplaceGroup(5004770)
                    // The list constraints capture the search bar reference, so the lambda is
                    // rebuilt whenever that reference changes.
                    val searchBarChanged = composerImpl.changed(searchBarHeight)
                    var rememberedListConstraints = composerImpl.rememberedValue()
                    if (searchBarChanged || rememberedListConstraints == empty) {
                        // The list hangs below the search bar, across the parent's width.
                        rememberedListConstraints = { scope: ConstrainScope ->
                            scope.top.linkTo(searchBarHeight.bottom)
                            scope.start.linkTo(scope.parent.start)
                            scope.end.linkTo(scope.parent.end)
                        }
                        composerImpl.updateRememberedValue(rememberedListConstraints)
                    }
                    val listConstraints = rememberedListConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The fifth reference fills the remaining size, spanning the parent's width
                    // below the search bar.
                    val listModifier = with(layoutScope) { fillSize.constrainAs(fullImageCardHeight, listConstraints as ConstrainScope.() -> Unit) }
                    // The list gets the same search bar theme padding as the bar itself.
                    val paddedList = listModifier.padding(locationsTheme.searchBar?.enabled?.padding
                    )
                    composerImpl.startReplaceGroup(-1633490746)
                    // Keyed only on focusManager, the only instance the lambda captures besides
                    // the flag state.
                    val closeSearchChanged = composerImpl.changedInstance(focusManager)
                    var rememberedCloseSearch = composerImpl.rememberedValue()
                    if (closeSearchChanged || rememberedCloseSearch == empty) {
                        // Tapping the list area clears focus and always closes the search, unlike
                        // the bar, which toggles.
                        rememberedCloseSearch = {
                            focusManager?.clearFocus()
                            showChooseTypeScreen.value = false
                        }
                        composerImpl.updateRememberedValue(rememberedCloseSearch)
                    }
                    val closeSearch = rememberedCloseSearch as Function0<*>
                    composerImpl.endReplaceGroup()
                    val contentModifier =
                        paddedList.clickable(onClick = closeSearch as () -> Unit)

                    // A store chosen in the list is selected and the search closes.
                    composerImpl.call { AnimatedVisibility(isSearching, contentModifier, content = { StoreLocationScreens.storeLocationResults(
                                theme = locationsTheme, data = (storeCallbacks as StoreLocationSuccess).listOfStoreLocation,
                                router = extra as VennNavigator, viewModel = viewModel as StoreLocatorViewModel, state = storeCallbacks,
                                emptySpaceClick = { store ->
                                    focusManager?.clearFocus()
                                    viewModel.selectStore(store as StoreLocationResponse)
                                    showChooseTypeScreen.value = false
                                },
                            ) }) }

                    composerImpl.startReplaceGroup(5004770)
                    // Keyed on the fourth reference because the card is placed against its top
                    // edge.
                    val imageCardChanged = composerImpl.changed(imageCardHeight)
                    var rememberedCardConstraints = composerImpl.rememberedValue()
                    if (imageCardChanged || rememberedCardConstraints == empty) {
                        // The card sits above the full store card, across the parent's width.
                        rememberedCardConstraints = { scope: ConstrainScope ->
                            scope.bottom.linkTo(imageCardHeight.top)
                            scope.start.linkTo(scope.parent.start)
                            scope.end.linkTo(scope.parent.end)
                        }
                        composerImpl.updateRememberedValue(rememberedCardConstraints)
                    }
                    val cardConstraints = rememberedCardConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The second reference holds the store card, placed directly above the bottom
                    // full card.
                    val cardModifier = with(layoutScope) { companion.constrainAs(contentHeight, cardConstraints as ConstrainScope.() -> Unit) }
                    val storeItemModifier = cardModifier.padding(locationsTheme.storeCardStyle?.padding
                    )
                    // Both cards follow the map's visibility rule: they show only while the search
                    // flag is false.
                    val showStoreCard = !(showChooseTypeScreen.value as Boolean)
                    // The card content is a composable lambda built from StoreCardLambdas with the
                    // view model and the camera state.
                    composerImpl.call { AnimatedVisibility(showStoreCard, storeItemModifier, content = composableOf1<AnimatedVisibilityScope>(composableLambda(composerImpl, 1084951618, true, StoreCardLambdas(17, viewModel, testTags)))) }

                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedBottomConstraints = composerImpl.rememberedValue()
                    if (rememberedBottomConstraints == empty) {
                        // The chain start block links bottom, start and end to the parent, pinning
                        // the full card to the bottom so the store card stacks above it.
                        rememberedBottomConstraints = ConstraintBlock.chainStartConstraints
                        composerImpl.updateRememberedValue(rememberedBottomConstraints)
                    }
                    val bottomConstraints = rememberedBottomConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val fullCardModifier = with(layoutScope) { companion.constrainAs(imageCardHeight, bottomConstraints as ConstrainScope.() -> Unit) }
                    val fullItemModifier = fullCardModifier.padding(locationsTheme.storeCardStyle?.padding
                    )
                    // The full card draws only when the view model's success state has a
                    // displaySingleLocation. Otherwise the animated container is emitted with
                    // nothing inside.
                    val showFullCard = !(showChooseTypeScreen.value as Boolean)
                    // The full card shows the selected store, if any.
                    composerImpl.call { AnimatedVisibility(showFullCard, fullItemModifier, content = {
                        val success = (viewModel as StoreLocatorViewModel).state.value as StoreLocationSuccess
                        success.displaySingleLocation?.let { store ->
                            StoreLocationScreens.storeLocationContent(
                                theme = locationsTheme, data = store, router = extra as VennNavigator, viewModel = viewModel, state = success,
                            )
                        }
                    }) }
                    // Closes the outer group opened before createRefs.
                    composerImpl.endReplaceGroup()

                    // The layout helpers changed during composition: run the update callback
                    if (layoutScope.helpersHashCode != screenHeight) {
                        // SideEffect runs onDispose after this composition is applied, and only on
                        // passes where the helper hash differs from the value captured before
                        // reset.
                        composerImpl.call { SideEffect(onDispose) }
                    }
                }
            }
            else -> {
                val composerImpl = composer as Composer
                // Same skip rule as the store locator branch.
                if ((i and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {

                    // Written on each pass that is not skipped, as in the store locator branch.
                    visibleState.value = Unit

                    val layoutScope = scope
                    // Helper hash captured before reset, for the comparison at the end of the
                    // pass.
                    val screenHeight = layoutScope.helpersHashCode
                    layoutScope.reset()
                    composerImpl.startReplaceGroup(2038624288)
                    // Three references: the image column first, then the left and right paging
                    // buttons.
                    val refs = layoutScope.createRefs()
                    val contentHeight = refs.component1()
                    val leftButtonRef = refs.component2()
                    val rightButtonRef = refs.component3()
                    // Vertical guidelines at 15% and 85% of the width from the start. For example,
                    // in a 200 px wide layout they sit at 30 px and 170 px; both paging button
                    // blocks are built from them.
                    val leftProgress = layoutScope.createGuidelineFromStart(0.15f)
                    val rightProgress = layoutScope.createGuidelineFromStart(0.85f)
                    val companion = Modifier

                    composerImpl.startReplaceGroup(1849434622)
                    var rememberedImageConstraints = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (rememberedImageConstraints == empty) {
                        // RowConstraintsBlock is a single shared value used as the image column's
                        // constraints, so it is remembered once without keys.
                        rememberedImageConstraints = RowConstraintsBlock
                        composerImpl.updateRememberedValue(rememberedImageConstraints)
                    }
                    val imageConstraints = rememberedImageConstraints as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    val imageModifier = with(layoutScope) { companion.constrainAs(contentHeight, imageConstraints as ConstrainScope.() -> Unit) }

                    // Column node holding the product image
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    // The image list stays untyped here; each use below casts it.
                    val images = items
                    composerImpl.call { Column(imageModifier, columnArrangement, columnAlignment) {

                    // With swipe images enabled a HorizontalPager pages over the list; otherwise
                    // only the first image is drawn.
                    val swipeImageEnabled = (options as ProductCellOptions).isSwipeImageEnabled
                    val imageContent = content as ComposableLambda
                    if (swipeImageEnabled) {
                        composerImpl.startReplaceGroup(-356151521)
                        // Page content is a composable lambda wrapping BrandListItemContent with
                        // the image lambda, config, product state, origin, state source and list.
                        val productStateSource = extra as State<Any?>?
                        val swipeConfig = state as ImageSwipeConfig?
                        val productState = fieldTheme as ProductState?
                        val screenOrigin = origin as ScreenOrigin?
                        val pageContent = composableLambda(composerImpl, -214154003, true, BrandListItemContent(
                                imageContent, swipeConfig, productState, screenOrigin, productStateSource,
                                images as List<*>?
                            ))
                        // The pager uses the pager state and fling behavior from the constructor,
                        // and user scrolling is always enabled.
                        composerImpl.call { HorizontalPager(
                            source as PagerState, flingBehavior = callbacks as TargetedFlingBehavior,
                            userScrollEnabled = true, pageContent = composableOf2<PagerScope, Int>(pageContent)
                        ) }
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-355377079)
                        // The image lambda gets the base Modifier and the first entry, or an empty
                        // string for an empty list; for example, with [a, b] only a is drawn.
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
                    // Paging buttons appear only when a swipe config exists, it asks for paging
                    // buttons and the origin is ScreenOrigin.PLP. In every other case only the
                    // image column is emitted.
                    val swipeConfig = state as ImageSwipeConfig?
                    if (swipeConfig != null && swipeConfig.usePagingButtons &&
                        (origin as ScreenOrigin?) == ScreenOrigin.PLP
                    ) {
                        composerImpl.startReplaceGroup(-1633490746)
                        // Keyed on both guidelines because SpreadConstraintsBlock receives both.
                        // The left and right blocks differ only in the last argument, 0 here and 1
                        // for the right button.
                        val leftGuidesChanged = composerImpl.changed(leftProgress) or composerImpl.changed(rightProgress)
                        var rememberedLeftConstraints = composerImpl.rememberedValue()
                        if (leftGuidesChanged || rememberedLeftConstraints == empty) {
                            rememberedLeftConstraints = SpreadConstraintsBlock(leftProgress, rightProgress, 0)
                            composerImpl.updateRememberedValue(rememberedLeftConstraints)
                        }
                        val leftConstraints = rememberedLeftConstraints as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        val leftButtonModifier = with(layoutScope) { companion.constrainAs(leftButtonRef, leftConstraints as ConstrainScope.() -> Unit) }

                        composerImpl.startReplaceGroup(-1633490746)
                        // The coroutine scope sits in the theme slot; if it is null, clicks launch
                        // nothing.
                        val coroutineScope = theme as CoroutineScope?
                        val scopeChanged = composerImpl.changedInstance(coroutineScope)
                        val pagerState = source as PagerState
                        // Rebuilt when the scope instance or the pager state changes.
                        val previousChanged = scopeChanged or composerImpl.changed(pagerState)
                        var rememberedPrevious = composerImpl.rememberedValue()
                        if (previousChanged || rememberedPrevious == empty) {
                            // A click launches ScrollToPreviousPage on the pager in the stored
                            // scope, and the lambda returns Unit.
                            rememberedPrevious = { coroutineScope?.launch { ScrollToPreviousPage(pagerState) }; Unit }
                            composerImpl.updateRememberedValue(rememberedPrevious)
                        }
                        val onPreviousClick = rememberedPrevious as Function0<*>
                        composerImpl.endReplaceGroup()
                        val clickableLeft = leftButtonModifier.clickable(onClick = onPreviousClick as () -> Unit)

                        // Column node holding the previous-page button
                        val buttonArrangement = Arrangement.Center
                        composerImpl.call { Column(clickableLeft, buttonArrangement, columnAlignment) {
                        // The previous button is hidden on the first page: at currentPage 0 it
                        // fades out, and from page 1 on it shows.
                        composerImpl.call { AnimatedVisibility(pagerState.currentPage != 0, Modifier, content = { PagingButtonContent(swipeConfig, 0)(this) }) }
                        } }

                        composerImpl.startReplaceGroup(-1633490746)
                        val rightGuidesChanged = composerImpl.changed(leftProgress) or composerImpl.changed(rightProgress)
                        var rememberedRightConstraints = composerImpl.rememberedValue()
                        if (rightGuidesChanged || rememberedRightConstraints == empty) {
                            rememberedRightConstraints = SpreadConstraintsBlock(leftProgress, rightProgress, 1)
                            composerImpl.updateRememberedValue(rememberedRightConstraints)
                        }
                        val rightConstraints = rememberedRightConstraints as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        val rightButtonModifier = with(layoutScope) { companion.constrainAs(rightButtonRef, rightConstraints as ConstrainScope.() -> Unit) }

                        composerImpl.startReplaceGroup(-1746271574)
                        // The next action also captures the image list, so a new list instance
                        // rebuilds it as well.
                        val nextChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(pagerState) or
                            composerImpl.changedInstance(images)
                        var rememberedNext = composerImpl.rememberedValue()
                        if (nextChanged || rememberedNext == empty) {
                            // ScrollToNextPage receives the pager and the list cast to
                            // List<String>.
                            rememberedNext = { coroutineScope?.launch { ScrollToNextPage(pagerState, images as List<String>) }; Unit }
                            composerImpl.updateRememberedValue(rememberedNext)
                        }
                        val onNextClick = rememberedNext as Function0<*>
                        composerImpl.endReplaceGroup()
                        val clickableRight = rightButtonModifier.clickable(onClick = onNextClick as () -> Unit)

                        // Column node holding the next-page button
                        composerImpl.call { Column(clickableRight, buttonArrangement, columnAlignment) {
                        // The next button is hidden on the last page. For example, with three
                        // images lastIndex is 2, so the button shows on pages 0 and 1 and fades
                        // out on page 2.
                        composerImpl.call { AnimatedVisibility(pagerState.currentPage != (images as List<*>).lastIndex, Modifier, content = { PagingButtonContent(swipeConfig, 1)(this) }) }
                        } }
                    }
                    // Closes the paging button group. It is opened whether or not the buttons
                    // show, so the group structure is the same on every pass.
                    composerImpl.endReplaceGroup()
                    // Closes the outer group opened before createRefs.
                    composerImpl.endReplaceGroup()

                    // The layout helpers changed during composition: run the update callback
                    if (layoutScope.helpersHashCode != screenHeight) {
                        // Same rule as the store locator branch: onDispose runs after the
                        // composition is applied, only when the helper hash changed.
                        composerImpl.call { SideEffect(onDispose) }
                    }
                }
            }
        }
    }
}
