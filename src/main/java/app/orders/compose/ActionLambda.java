/*
 * Binds an order to a one-argument callback so it can run as a no-argument function. invoke hands
 * the stored order to the callback and returns Unit.
 */
package app.orders.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.dorravex.model.api.order.Order;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Function1 action;
    public final Order item;

    public /* synthetic */ ActionLambda(Function1 action, Order item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Order orderItem = this.item;
        Function1 function1 = this.action;
        // Kind 0, kind 1 and every other value all call action with item, so the kind never
        // changes the result.
        switch (this.kind) {
            case 0:
                function1.invoke(orderItem);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(orderItem);
                return Unit.INSTANCE;
            default:
                function1.invoke(orderItem);
                return Unit.INSTANCE;
        }
    }
}
