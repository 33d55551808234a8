/*
 * Copies the tab items and the basket and wishlist counts from a tab bar ViewState into the main
 * view model's state.
 */
package app.main

import com.dorravex.android.main.MainActivity
import kotlinx.coroutines.flow.update

internal fun MainActivity.updateTabBarItems(viewState: app.tabbar.ViewState) {
    val tabBarItems = viewState.tabBarItems
    val basketCount = viewState.basketCount
    val wishListCount = viewState.wishListCount

    // update swaps the state atomically, so other fields of the main state keep their current
    // values.
    mainViewModel.state.update { state ->
        state.copy(
            tabBarItems = tabBarItems,
            basketCount = basketCount,
            wishListCount = wishListCount,
        )
    }
}
