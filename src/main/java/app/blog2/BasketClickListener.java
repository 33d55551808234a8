/*
 * Click handler for a blog post fragment whose type field picks the action. Type 0 opens the cart
 * through the fragment's router. Any other type adds a product to the basket and then shows a
 * toast. The add path reads the fragment's view model state, then the basket repository, then the
 * configured override strings, in that order.
 */
package app.blog2;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dorravex.android.R;
import com.dorravex.model.api.product.Product;
import com.dorravex.model.api.product.ProductVariationConfig;
import com.dorravex.model.config.OverrideString;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import app.di.ConfigManager;
import androidx.lifecycle.ViewModelProvider;

public final class BasketClickListener implements View.OnClickListener {
    public final int type;
    public final BlogPostFragment owner;

    public BasketClickListener(BlogPostFragment blogPostFragment, int type) {
        this.type = type;
        this.owner = blogPostFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BlogPostFragment blogPostFragment = this.owner;
        switch (type) {
            case 0:
                blogPostFragment.getRouter().showCart(false, true);
                return;
            default:
                BlogPostFragment fragment = blogPostFragment;
                // A ViewModelProvider scoped to the fragment returns the same view model instance
                // on every click while the fragment lives, so the list read here is the one it
                // already holds.
                BlogPostViewModel blogPostViewModel = new ViewModelProvider(fragment).get(BlogPostViewModel.class);
                // firstOrNull gives null for an empty list. That skips the add, but the toast
                // below is still shown.
                Product product = (Product) CollectionsKt.firstOrNull((List) blogPostViewModel.getStateFlow().getValue());
                if (product != null) {
                    ProductVariationConfig firstVariationInStock = product.getFirstVariationInStock();
                    String variationId = firstVariationInStock != null ? firstVariationInStock.getVariationId() : null;
                    // A product with no in-stock variation is still added, with an empty string as
                    // the variation id and a quantity of 1.
                    if (variationId == null) {
                        variationId = "";
                    }
                    blogPostViewModel.getBasketRepository().addToBasket(product, variationId, null, 1, null);
                }
                Context context = fragment.getContext();
                OverrideString overrideStrings = ((ConfigManager) fragment.getVennConfig()).getInfoConfig().getOverrideStrings();
                String message = null;
                String str;
                Map<String, String> androidStrings = overrideStrings != null ? overrideStrings.getAndroid() : null;
                // The text comes from the android override map under addToBasketToastMessage when
                // that entry exists. Otherwise it comes from the string resource, and it stays
                // null when the fragment has no context.
                if (androidStrings == null || (str = androidStrings.get("addToBasketToastMessage")) == null) {
                    Context fallbackContext = fragment.getContext();
                    if (fallbackContext != null) {
                        message = fallbackContext.getString(R.string.add_to_basket_content_description);
                    }
                } else {
                    message = str;
                }
                // A duration of 0 equals Toast.LENGTH_SHORT.
                Toast.makeText(context, message, 0).show();
                return;
        }
    }
}
