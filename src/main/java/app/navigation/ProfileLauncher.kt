package app.navigation

import app.ui.base.BaseFragment

/**
 * What the router's showFragmentByLauncher opens for a profile link: [fragment], or the account
 * screen when it is null; [isHistoryEnabled] keeps the screen on the back stack.
 */
class ProfileLauncher(
    val fragment: BaseFragment?,
    val isHistoryEnabled: Boolean,
    val needsMfa: Boolean,
)
