/*
 * Holds an order, an orders theme and a callback, and draws OrderCell with them when invoked with
 * a Composer and an int. Both branches of invoke make the same call with flags derived from the
 * constant 1, so the kind value does not change the output.
 */
package app.orders.compose;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.orders.OrdersTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.dorravex.model.api.order.Order;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThemedItemLambda implements Function2 {
    public final int kind;
    public final Order item;
    public final OrdersTheme theme;
    public final Function1 callback;

    public /* synthetic */ ThemedItemLambda(Order orderItem, OrdersTheme ordersTheme, Function1 function1, int flags, int kind) {
        this.kind = kind;
        this.item = orderItem;
        this.theme = ordersTheme;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Kind 0 and every other kind reach identical OrderCell calls.
        switch (this.kind) {
            case 0:
                int changed = ComposerUtils.updateChangedFlags(1);
                OrderCellKt.OrderCell(this.item, this.theme, this.callback, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = ComposerUtils.updateChangedFlags(1);
                OrderCellKt.OrderCell(this.item, this.theme, this.callback, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
