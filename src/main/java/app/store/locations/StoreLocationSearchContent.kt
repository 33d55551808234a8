/*
 * Builds one ConstraintLayout screen from four constrained children that share the caller's
 * isSearching and query states. The map and the store card appear only while isSearching is false,
 * and the result list only while it is true. The search bar writes both states. Each text change
 * and each keyboard action sends the query to viewModel.filterStores, while the list and the card
 * render whatever state is passed in.
 */
package app.store.locations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.navigation.VennNavigator
import app.ui.theme.ApiClient
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import spacing.padding
import storelocation.selectStore
import textfield.ThemedTextField

/**
 * The store locator's search screen inside a ConstraintLayout: the search bar at the top, over the
 * stores' map while [isSearching] is false, or over the list of the stores matching the text typed
 * ([query]) while it is true; the selected store's card sits at the bottom of the map. Focusing or
 * tapping the bar opens the search; a tap on a store in the list selects it and closes the search,
 * and a tap on the list's empty space closes it. A chosen store also
 * moves the map to it.
 */
@Composable
fun ConstraintLayoutScope.storeLocationSearchContent(
    theme: StoreLocationsTheme,
    focusManager: FocusManager,
    isSearching: MutableState<Boolean>,
    viewModel: StoreLocatorViewModel,
    cameraPositionState: CameraPositionState,
    state: StoreLocationSuccess,
    resourceProvider: ApiClient,
    fieldTheme: TextFieldTheme,
    query: MutableState<String>,
    router: VennNavigator,
) {
    // One reference per constrained child; mapRef is passed on to StoreLocationMapAnimatedContent
    // rather than constrained here.
    val (mapRef, searchRef, listRef, cardRef) = createRefs()
    // Both are remembered only for this call site. selectedMarker and currentMarker go to the map,
    // and chosenStore goes to selectStore when a listed store is tapped.
    val selectedMarker = remember { mutableStateOf<Marker?>(null) }
    val currentMarker = rememberMarkerState()
    val chosenStore = remember { mutableStateOf<StoreLocationResponse?>(null) }
    // Takes the whole layout behind the bar and is hidden, not removed from the constraints, while
    // searching.
    AnimatedVisibility(visible = !isSearching.value, modifier = Modifier.fillMaxSize()) {
        StoreLocationMapAnimatedContent(
            this@storeLocationSearchContent,
            mapRef,
            viewModel,
            cameraPositionState,
            state,
            selectedMarker,
            currentMarker,
            resourceProvider,
        )
    }
    // Null when the theme has no search bar or no enabled style; the same padding is reused for
    // the result list so both share their insets.
    val barPadding = theme.searchBar?.enabled?.padding
    // Both a click and gaining focus open the search, so the list appears however the bar is
    // reached; nothing on the bar itself closes it.
    ThemedTextField(
        modifier = Modifier
            .constrainAs(searchRef) {
                // Pinned to the top and both sides; the list below anchors its top to this bar's
                // bottom.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .fillMaxWidth()
            .padding(barPadding)
            .clickable { isSearching.value = true }
            .onFocusChanged { if (it.isFocused) isSearching.value = true },
        value = query.value,
        label = stringResource(2131953729),
        textFieldTheme = fieldTheme,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onAny = {
            focusManager.clearFocus()
            viewModel.filterStores(query.value)
        }),
        onValueChange = { text ->
            query.value = text
            viewModel.filterStores(text)
        },
    )
    // Dimension.fillToConstraints stretches the list from the bar's bottom to the parent's bottom.
    AnimatedVisibility(
        visible = isSearching.value,
        modifier = Modifier
            .constrainAs(listRef) {
                top.linkTo(searchRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
            }
            .fillMaxSize()
            .padding(barPadding)
            .clickable {
                // Focus is cleared before closing, so the bar does not stay focused behind the map
                // once the list hides.
                focusManager.clearFocus()
                isSearching.value = false
            },
    ) {
        // emptySpaceClick is called with a store, which is cast to StoreLocationResponse and
        // handed to selectStore with chosenStore and the camera state; the search then closes.
        StoreLocationScreens.storeLocationResults(
            theme = theme,
            data = state.listOfStoreLocation,
            router = router,
            viewModel = viewModel,
            state = state,
            emptySpaceClick = { store ->
                selectStore(store as StoreLocationResponse, focusManager, viewModel, chosenStore, cameraPositionState)
                isSearching.value = false
            },
        )
    }
    // Copied to a local so the visibility check and the smart cast below read the same value.
    val selectedStore = state.displaySingleLocation
    // Shown only with the map and only while a single location is set; it is pinned to the bottom
    // and sized by its content.
    AnimatedVisibility(
        visible = !isSearching.value && selectedStore != null,
        modifier = Modifier
            .constrainAs(cardRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .padding(theme.storeCardStyle?.padding),
    ) {
        // Checked again because AnimatedVisibility keeps composing its content during the exit
        // animation, when the store may already be null.
        if (selectedStore != null) {
            StoreLocationScreens.storeLocationContent(
                theme = theme,
                data = selectedStore,
                router = router,
                viewModel = viewModel,
                state = state,
            )
        }
    }
}
