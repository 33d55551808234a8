package app.product.compose;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The two-argument no-op callback that ProductCellDefaultContent remembers for its cell's
 * quantity update, (ProductState, Int) -> Unit {}: like NoopLambda, it only checks its arguments.
 * The byte marks the constructor the caller uses; caseIndex 0 is the one case.
 */
public final class ErrorState2 implements Function2 {
    public final int caseIndex;

    public ErrorState2(byte marker, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object state, Object quantity) {
        ProductState product = (ProductState) state;
        ((Number) quantity).intValue();
        return Unit.INSTANCE;
    }
}
