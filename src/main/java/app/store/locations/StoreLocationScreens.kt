/*
 * Composables for the store locator screen: a logo, a card around one store item, the results list
 * and the search screen with its map. storeLocationSearch builds the camera state, a Boolean and a
 * String state, and the search-bar text field theme. It then hands them all to
 * storeLocationSearchContent inside a full-size ConstraintLayout.
 */
package app.store.locations

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.navigation.VennNavigator
import app.brands.UiStateHandler
import util.applyBackground
import locals.LocalIconProvider
import app.ui.theme.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme

object StoreLocationScreens {
  @Composable
  fun storeLogo(modifier: Modifier) {
    val intentAction = LocalIconProvider.current.getLoginLogo()
    // When the provider returns no painter, nothing is drawn and no space is taken. With a null
    // description, accessibility services skip the image.
    if (intentAction != null) {
      Image(
        painter = intentAction,
        contentDescription = null,
        modifier = modifier,
      )
    }
  }

  @Composable
  fun storeLocationContent(
    modifier: Modifier = Modifier,
    index: Int = 1,
    theme: StoreLocationsTheme,
    data: StoreLocationResponse,
    router: VennNavigator,
    viewModel: StoreLocatorViewModel,
    state: StoreLocationSuccess,
  ) {
    // The Int overload of RoundedCornerShape is a percentage of the shorter side, so a card 200dp
    // tall gets 20dp corners.
    Card(modifier = modifier, shape = RoundedCornerShape(10)) {
      StoreLocationItem(index, theme, viewModel, data, router).Content()
    }
  }

  @Composable
  fun storeLocationResults(
    modifier: Modifier = Modifier,
    theme: StoreLocationsTheme,
    data: List<StoreLocationResponse>,
    router: VennNavigator,
    viewModel: StoreLocatorViewModel,
    state: StoreLocationSuccess,
    emptySpaceClick: (Any?) -> Unit,
  ) {
    // An empty list shows a centered message that fills the whole area and ignores the passed
    // modifier.
    if (data.isEmpty()) {
      Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("Cannot find any result")
      }
    } else {
      val poid = modifier.applyBackground("#FFFFFF", RectangleShape)
      val hierarchyReference = Arrangement.spacedBy(16.dp)
      LazyColumn(modifier = poid, verticalArrangement = hierarchyReference) {
        // The handler runs with the LazyListScope as receiver, so it adds the list's items;
        // emptySpaceClick is passed on to it unchanged.
        UiStateHandler(data, emptySpaceClick, theme, router, viewModel, state).invoke(this)
      }
    }
  }

  @JvmStatic
  @Composable
  fun storeLocationSearch(
    theme: StoreLocationsTheme,
    state: StoreLocationSuccess,
    viewModel: StoreLocatorViewModel,
    router: VennNavigator,
    resourceProvider: ApiClient,
  ) {
    // Fallback map position used until a store or the user's location is known.
    val textTitle = LatLng(51.510067, -0.133869)
    // The init block runs only on first composition, so later changes to state do not move the
    // camera.
    val cameraPositionState = rememberCameraPositionState {
      position = state.initialCameraPosition(textTitle)
    }
    val mimeType = remember { mutableStateOf(false) }
    val name = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val deviceType = theme.searchBar
    val minR = deviceType?.enabled
    // Colors, text style and padding come from the search bar's enabled style, but the border
    // comes from the search bar itself. If searchBar or its enabled style is null, those fields
    // are null.
    val card = TextFieldTheme(
        backgroundColor = minR?.backgroundColor,
        textStyle = minR?.textStyle,
        padding = minR?.padding,
        borderStyle = theme.searchBar?.border,
    )
    // The built style becomes the enabled style of the theme passed to the search content.
    val nodeObj = TextFieldTheme(enabled = card)
    val visible = Modifier.fillMaxSize()
    ConstraintLayout(modifier = visible) {
      storeLocationSearchContent(
        theme,
        focusManager,
        mimeType,
        viewModel,
        cameraPositionState,
        state,
        resourceProvider,
        nodeObj,
        name,
        router,
      )
    }
  }
}
