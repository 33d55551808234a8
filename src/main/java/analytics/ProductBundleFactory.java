/*
 * Packs a product's name and id plus the given currency into a new Bundle under fb_ keys; the
 * static fields are not touched.
 */
package analytics;

import android.os.Bundle;

import com.dorravex.model.shared.product.ProductState;

import com.facebook.appevents.AppEventsLogger;

public final class ProductBundleFactory {
    public static final ProductBundleFactory INSTANCE = new ProductBundleFactory();
    public static AppEventsLogger logger;
    public static String primaryValue = "";
    public static String secondaryValue = "";

    public static Bundle buildProductBundle(ProductAnalyticItem productAnalyticItem, String currency) {
        Bundle bundle = new Bundle();
        ProductState product = productAnalyticItem.product;
        bundle.putString("fb_content", product.getProductName());
        bundle.putString("fb_content_id", product.getId());
        // A null currency is stored as is under fb_currency, not skipped.
        bundle.putString("fb_currency", currency);
        return bundle;
    }
}
