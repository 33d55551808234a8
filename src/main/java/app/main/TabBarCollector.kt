/*
 * Feeds each tab bar state into updateTabBarItems, dropping unfinished updates when a newer state
 * arrives.
 */
package app.main

import com.dorravex.android.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectTabBarItems() {
        tabBarViewModel.state.collectLatest { state ->
            updateTabBarItems(state)
        }
    }
