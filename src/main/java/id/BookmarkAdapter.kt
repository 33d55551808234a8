package id

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wishlist.BookmarkViewHolder
import com.dorravex.android.R
import com.dorravex.model.shared.ProductWishlistItem
import com.dorravex.model.shared.product.ProductState

/**
 * The bookmarks list: one row (item_bookmark) per wishlist item, showing the item's product with
 * its bookmarked variation. [onWishlistClick] runs with the row's product state when its bookmark
 * icon is tapped.
 */
class BookmarkAdapter : RecyclerView.Adapter<BookmarkViewHolder>() {

    var bookmarks: List<ProductWishlistItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onWishlistClick: ((ProductState) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder =
        BookmarkViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bookmark, parent, false))

    override fun getItemCount(): Int = bookmarks.size

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val item = bookmarks[position]
        holder.bookmarkView.bind(item.product, item.variationId) { state -> onWishlistClick?.invoke(state) }
    }
}
