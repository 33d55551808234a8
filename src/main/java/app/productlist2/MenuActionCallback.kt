/*
 * Shows the account screen with a basket toolbar when the main view model reports login disabled
 * or already logged in, and otherwise opens the account login screen without a basket.
 */
package app.productlist2

import android.view.MenuItem
import com.dorravex.android.main.MainActivity
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle

/**
 * Implements the no-argument function type, so an instance can be passed anywhere a () -> Unit
 * handler is expected.
 */
class MenuActionCallback(
    private val mainActivity: MainActivity,
    private val menuItem: MenuItem,
    private val isLoggedIn: Boolean,
) : () -> Unit {

    override fun invoke() {
        if (mainActivity.mainViewModel.isLoginDisabledOrLoggedIn) {
            // The tab's item id and the caller's stack flag, as the other tab items pass them.
            mainActivity.router.showAccount(
                toolbarStyle = ToolbarStyle.WithBasket,
                tabBarItemId = menuItem.itemId,
                addToBackStack = isLoggedIn,
            )
        } else {
            mainActivity.router.showLoginScreen(
                toolbarStyle = ToolbarStyle.WithoutBasket,
                loginScreenType = LoginScreenType.AccountLogin,
            )
        }
    }
}
