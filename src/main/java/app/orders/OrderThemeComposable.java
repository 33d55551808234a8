/*
 * Content lambda that renders one section of an order. Kind 0 renders the order header and any
 * other kind renders the order total, both from the same captured Order and OrderTheme.
 */
package app.orders;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.orders.OrderTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.dorravex.model.api.order.Order;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class OrderThemeComposable implements Function2 {
    public final int kind;

    public final Order data;

    public final OrderTheme orderTheme;

    public OrderThemeComposable(Order orderItem, OrderTheme orderTheme, int i, int i2) {
        this.kind = i2;
        this.data = orderItem;
        this.orderTheme = orderTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0: {
                // Flags are rebuilt from the constant 1 on every call, not from the caller's
                // value.
                int changed = ComposerUtils.updateChangedFlags(1);
                OrderTheme theme = this.orderTheme;
                OrderScreenKt.renderOrderHeader(this.data, theme, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = ComposerUtils.updateChangedFlags(1);
                OrderTheme theme2 = this.orderTheme;
                OrderScreenKt.renderOrderTotal(this.data, theme2, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
