/*
 * Adapts a one-argument callback into a no-argument action by holding a StartScreenItem and
 * passing it to the callback on each invoke. Both switch branches do the same thing, so the kind
 * value never changes the outcome.
 */
package app.compose.components2;

import app.login.StartScreenItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCallback implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final StartScreenItem event;

    public EventCallback(Function1 callback, StartScreenItem startScreenItem, int i) {
        this.kind = i;
        this.callback = callback;
        this.event = startScreenItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.event);
                return Unit.INSTANCE;
        }
    }
}
