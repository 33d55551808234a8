/*
 * Carries the state of a suspended loadProductPage$app call on PageViewModel: the page items,
 * theme, handle and product state it keeps, plus labelBits and the resume value.
 */
package app.data.loaders;

import kotlin.coroutines.Continuation;

import com.dorravex.model.api.PageTheme;
import com.dorravex.model.shared.product.ProductState;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public int labelBits;
    public Object result;
    public final PageViewModel this$0;
    public List pageItems;
    public PageTheme pageTheme;
    public String pageHandle;
    public ProductState productState;

    public PageLoadContinuation(PageViewModel pageViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = pageViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit with Integer.MIN_VALUE, then calls loadProductPage$app again with null
        // arguments and this continuation, returning whatever that call returns.
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.loadProductPage$app(null, null, null, null, this);
    }
}
