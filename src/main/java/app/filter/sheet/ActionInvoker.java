/*
 * Adapts a one-argument callback into a no-argument function. It captures the filter value the
 * callback should receive and returns Unit.
 */
package app.filter.sheet;

import app.filter.FilterGroupValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final int kind;

    public final Function1 callback;

    public final FilterGroupValueState item;

    public ActionInvoker(Function1 callback, FilterGroupValueState item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    /**
     * Invokes the function.
     *
     * @return the return value of the function
     */
    @Override
    public final Object invoke() {
        // Kind 0 and every other kind make the same call with the stored item, so kind never
        // changes the outcome.
        switch (kind) {
            case 0 -> {
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
            }
        }
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
