/*
 * Immutable home screen state that the shown extensions change only through copy in state.update,
 * setting lockStatus, changeCloneStore or detectedCountry.
 */
package app.main

import app.util.event.AddressCallback
import app.tabbar.TabBarItem
import app.navigation.StartDestination

data class ViewState(
    val lockStatus: AddressCallback<LockState>?,
    val startDestination: AddressCallback<StartDestination>?,
    val startMainApp: AddressCallback<StartMainApp>?,
    val changeCloneStore: AddressCallback<Unit>?,
    val tabBarItems: List<TabBarItem>,
    val basketCount: Int,
    val detectedCountry: String?,
    val wishListCount: Int
)
