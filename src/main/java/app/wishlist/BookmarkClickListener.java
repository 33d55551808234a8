/*
 * Click handler for a BookmarkWithVariationView whose type picks the action. 0 opens the product
 * detail screen, 1 asks the view to update its restock state, and any other value opens the
 * variation selector.
 */
package app.wishlist;

import android.view.View;

import com.dorravex.android.feature.wishlist.bookmarks.BookmarkWithVariationView;
import com.dorravex.model.api.product.Product;

public final class BookmarkClickListener implements View.OnClickListener {
    public final int type;
    public final BookmarkWithVariationView view;

    public BookmarkClickListener(BookmarkWithVariationView bookmarkWithVariationView, int i) {
        this.type = i;
        this.view = bookmarkWithVariationView;
    }

    @Override
    public final void onClick(View view) {
        String id;
        switch (this.type) {
            case 0:
                BookmarkWithVariationView bookmarkWithVariationView = this.view;
                Product product = bookmarkWithVariationView.getProduct();
                // With no product bound yet, the click is ignored rather than routed.
                if (product != null) {
                    bookmarkWithVariationView.getRouter().showProductDetail(product.getId());
                    return;
                }
                return;
            case 1:
                this.view.updateRestockState();
                return;
            default:
                BookmarkWithVariationView bookmarkWithVariationView2 = this.view;
                Product product2 = bookmarkWithVariationView2.getProduct();
                if (product2 != null) {
                    id = product2.getId();
                } else {
                    id = null;
                }
                // Also skips routing when the product has a null id, unlike case 0, which passes
                // getId() through unchecked.
                if (id != null) {
                    bookmarkWithVariationView2.getRouter().showVariationSelector(id);
                    return;
                }
                return;
        }
    }
}
