/*
 * Saved state for resuming LayoutDataLoader.filterVisibleModules. The product, variation config,
 * badge holder, variant collection, iterator, module config and product state fields hold values
 * that must survive suspension, such as an iterator's position. invokeSuspend stores the resumed
 * value, sets the sign bit of stateBits and re-enters with null arguments and this object.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.productpage.ProductBadgeType;

import com.dorravex.model.api.product.Product;
import com.dorravex.model.api.product.ProductVariationConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductState;

import java.util.Collection;
import java.util.Iterator;

public final class FilterVisibleModulesContinuation extends ContinuationImpl {
    public final LayoutDataLoader owner;
    public Product product;
    public ProductVariationConfig variationConfig;
    public Object result;
    public ProductBadgeType variantHolder;
    public int stateBits;
    public Collection variants;
    public Iterator iterator;
    public ModuleConfig config;
    public ProductState state;

    public FilterVisibleModulesContinuation(LayoutDataLoader appState, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.filterVisibleModules(null, null, this);
    }
}
