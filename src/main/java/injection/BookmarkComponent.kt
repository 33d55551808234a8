package injection

import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView

/** Injects a bookmarks row view; the view's component (app.di.ViewComponentImpl) implements it. */
interface BookmarkComponent {
    fun inject(view: BookmarkWithVariationView)
}
