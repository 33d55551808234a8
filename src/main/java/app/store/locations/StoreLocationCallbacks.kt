/*
 * Packs three unrelated callbacks into one Function1 and picks one by kind, casting the four
 * captured slots to whatever that kind needs. Kind 0 handles a store picked from the list, kind 1
 * handles a filter value pick, and kind 2 sets a graphics layer's alpha. A slot of the wrong type
 * fails with ClassCastException only when the callback is invoked, and an unknown kind throws
 * IllegalArgumentException.
 */
package app.store.locations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ImageSwipeConfig

class StoreLocationCallbacks(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        val loc = arg as StoreLocationResponse
        val clicked = third as MutableState<Boolean>
        // The flag gates the handler: it is cleared before anything else, so a repeat call does
        // nothing until the flag is set true again.
        if (clicked.value) {
          clicked.value = false
          val focusManager = first as FocusManager
          focusManager.clearFocus()
          val vm = second as StoreLocatorViewModel
          vm.selectStore(loc)

          val lat = loc.location
          // A store without a location is still selected; only the camera move is skipped.
          lat?.let { l ->
            val mapSt = fourth as CameraPositionState
            mapSt.move(CameraUpdateFactory.newLatLng(LatLng(l.latitude, l.longitude)))
          }
        }
      }
      1 -> {
        val valueState = arg as FilterGroupValueState
        // first throws NoSuchElementException when no group holds a value with this id; if several
        // groups do, the earliest in the list wins.
        val group =
          (first as List<FilterGroupState>).first { candidate ->
            candidate.valueStates.firstOrNull { it.id == valueState.id } != null
          }
        (second as FilterViewModel).selectGroup(group)

        val fun2 = third as (FilterGroupState, FilterGroupValueState) -> Unit
        // The callback gets the value held in fourth, not arg; arg is used only to find the group.
        fun2.invoke(group, fourth as FilterGroupValueState)
      }
      2 -> {
        val layer = arg as GraphicsLayerScope
        val its = first as ImageSwipeConfig?
        if (its != null && its.useNudge && (second as ProductState).isFirstProductInList
          && third as ScreenOrigin? == ScreenOrigin.PLP) {
          layer.alpha = (fourth as State<Float>).value
        }
      }
      // Kind 3 (a library's forking-point search over its items, merged in by the minifier) is
      // kept in StoreLocationCallbacksLibraryCopies.kt (out of the build): nothing in the app
      // builds it.
      else -> throw IllegalArgumentException("kind $kind")
    }
  }
}
