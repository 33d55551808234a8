/*
 * Provides a placement block that puts two measured children side by side, and an extension that
 * installs a bookmarks fragment into a container only when no fragment with its tag exists yet.
 */
package app.synerix

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.layout.Placeable
import app.wishlist.BookmarksFragment

/**
 * The end child starts at xSlot0 pixels; placeRelative mirrors both positions under right-to-left
 * layout.
 */
fun placeSlots(
    startPlaceable: Placeable,
    endPlaceable: Placeable,
    xSlot0: Int
): Placeable.PlacementScope.() -> Unit = {
    startPlaceable.placeRelative(0, 0)
    endPlaceable.placeRelative(xSlot0, 0)
}

/**
 * A fragment already registered under the "Bookmarks" tag makes this call do nothing.
 */
fun FragmentContainerView.addBookmarksFragment(
    fragmentManager: FragmentManager,
    id: Int,
    bookmarksFragment: BookmarksFragment
) {
    // Check if a fragment with the same tag already exists
    if (fragmentManager.findFragmentByTag("Bookmarks") == null) {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(id, bookmarksFragment, "Bookmarks")
        transaction.commit()
    }
}
