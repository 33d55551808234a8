/*
 * Saved state for resuming LayoutDataLoader.streamCustomImageGrids. The module config, current
 * grid, iterator, Function2 action and product state keep their values across suspension.
 * invokeSuspend stores the resumed value, sets the sign bit of stateBits and re-enters with three
 * nulls and this object.
 */
package app.storefront;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.vlayout.VCustomImageGrid;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public final class StreamCustomImageGridsContinuation extends ContinuationImpl {
    public final LayoutDataLoader owner;
    public ModuleConfig config;
    public VCustomImageGrid grid;
    public Iterator iterator;
    public Function2 action;
    public ProductState state;
    public Object result;
    public int stateBits;

    public StreamCustomImageGridsContinuation(LayoutDataLoader appState, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = appState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.streamCustomImageGrids(null, null, null, this);
    }
}
