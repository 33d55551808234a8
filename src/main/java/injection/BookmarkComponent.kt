package injection

import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView

/** The view component's injector for the bookmarks row. */
interface BookmarkComponent {
    fun inject(view: BookmarkWithVariationView)
}
