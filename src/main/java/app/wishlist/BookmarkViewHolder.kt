package app.wishlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView

/**
 * Holds the bookmark row view, looked up once per holder so binding a row does no view search.
 */
class BookmarkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bookmarkView: BookmarkWithVariationView = view.findViewById(R.id.bookmarkView)

    companion object {
        const val VIEW_TYPE = 0
    }
}
