/*
 * Wraps one RecyclerView row, resolving its bookmark view once at construction; the non-null
 * assertion throws if the inflated layout lacks that id.
 */
package app.wishlist

import android.view.View
import com.dorravex.android.R
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView

class BookmarkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val bookmarkView: BookmarkWithVariationView = view.findViewById<BookmarkWithVariationView>(R.id.bookmarkView)!!

    companion object {
        const val VIEW_TYPE = 0
    }
}
