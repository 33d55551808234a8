/*
 * Builds analytics event parameters for one product item as a fresh raw HashMap on every call. It
 * also holds static, process-wide settings that start as empty strings.
 */
package app.analytics2;

import analytics.ProductAnalyticItem;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;

import java.util.HashMap;

public final class AnalyticsParams {
    public static final AnalyticsParams INSTANCE = new AnalyticsParams();
    public static String defaultSource = "";
    /** The Dorsalin API key MainApplication reads from the resources; empty when Dorsalin is off. */
    public static String dorsalinUrl = "";

    /**
     * product_id, title and data_source are always set. variant_id and price are added only when
     * the item has a variation, and selling_plan_id only for a non-null plan id, so a plain
     * product with no plan gives three keys.
     */
    public static HashMap buildAnalyticsParams(ProductAnalyticItem item, String sellingPlanId) {
        HashMap params = new HashMap();
        ProductState product = item.product;
        params.put("product_id", product.getId());
        params.put("title", product.getProductName());
        ProductVariationState variation = item.variation;
        if (variation != null) {
            params.put("variant_id", variation.getId());
            params.put("price", item.price);
        }
        if (sellingPlanId != null) {
            params.put("selling_plan_id", sellingPlanId);
        }
        params.put("data_source", "app");
        return params;
    }
}
