package com.dorravex.android.feature.wishlist.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.dorravex.android.feature.basket.ProductVariationButton
import com.dorravex.android.ui.cards.legacy.BookmarkView

/**
 * View binding of res/layout/view_bookmark_with_variation.xml (BookmarkWithVariationView): the
 * product image, bookmark icon, title, prices, variation button and notify-me label.
 */
class ViewBookmarkWithVariationBinding(
    private val rootView: ConstraintLayout,
    val ivProductImage: ImageView,
    val ivBookmark: BookmarkView,
    val tvProductSubtitle: TextView,
    val tvSalePrice: TextView,
    val tvProductPrice: TextView,
    val tvProductOriginalPrice: TextView,
    val tvDiscountAmount: TextView,
    val variationButton: ProductVariationButton,
    val tvNotifyMe: TextView,
    val notifyMeProgressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBookmarkWithVariationBinding {
            val view = inflater.inflate(R.layout.view_bookmark_with_variation, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /** Binds an inflated view_bookmark_with_variation layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): ViewBookmarkWithVariationBinding {
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ViewBookmarkWithVariationBinding(
                view as ConstraintLayout,
                find(R.id.ivProductImage),
                find(R.id.ivBookmark),
                find(R.id.tvProductSubtitle),
                find(R.id.tvSalePrice),
                find(R.id.tvProductPrice),
                find(R.id.tvProductOriginalPrice),
                find(R.id.tvDiscountAmount),
                find(R.id.variationButton),
                find(R.id.tvNotifyMe),
                find(R.id.notifyMeProgressBar),
            )
        }
    }
}
