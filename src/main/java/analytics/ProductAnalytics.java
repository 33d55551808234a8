/*
 * Turns a product item into a flat analytics parameter map. The public method forwards to the
 * mask-taking variant with mask 0, which keeps both optional arguments as given. That variant
 * fills a new HashMap with id, type, name, variation id and price, then adds currency and selling
 * plan only when they are non-null.
 */
package analytics;

import com.dorravex.model.shared.product.ProductVariationState;

import java.util.HashMap;

public final class ProductAnalytics {
    public static final ProductAnalytics INSTANCE = new ProductAnalytics();
    public static String storedValue = "";

    /** The AppsFlyer parameters of a product; currency and selling plan only when given. */
    public static HashMap<String, Object> buildProductParams(ProductAnalyticItem productAnalyticItem, String currency, String sellingPlanId) {
        // With mask 0, only null arguments leave af_currency or selling_plan_id out of the map.
        return buildProductParams$default(INSTANCE, productAnalyticItem, currency, sellingPlanId, 0);
    }

    // Bits 2 and 4 of the mask mark the currency and selling plan as not given.
    public static HashMap buildProductParams$default(ProductAnalytics productAnalytics, ProductAnalyticItem productAnalyticItem, String currency, String sellingPlanId, int mask) {
        if ((mask & 2) != 0) {
            currency = null;
        }
        if ((mask & 4) != 0) {
            sellingPlanId = null;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("af_content_id", productAnalyticItem.product.getId());
        hashMap.put("af_content_type", "product");
        hashMap.put("product_name", productAnalyticItem.product.getProductName());
        ProductVariationState variation = productAnalyticItem.variation;
        // variation_id is always put, falling back to the empty string when there is no variation
        // or its id is null.
        String variationId = "";
        String id = variation != null ? variation.getId() : null;
        if (id != null) {
            variationId = id;
        }
        hashMap.put("variation_id", variationId);
        hashMap.put("af_price", productAnalyticItem.price);
        if (currency != null) {
            hashMap.put("af_currency", currency);
        }
        if (sellingPlanId != null) {
            hashMap.put("selling_plan_id", sellingPlanId);
        }
        return hashMap;
    }
}
