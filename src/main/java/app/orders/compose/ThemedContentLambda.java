/*
 * Holds a paging list, an orders theme and a callback so that OrdersList can be drawn later as a
 * two-argument composable function taking a Composer and an int. The kind chosen at construction
 * decides whether 0 or 1 is passed as the fourth OrdersList argument.
 */
package app.orders.compose;

import androidx.compose.runtime.Composer;

import androidx.paging.compose.LazyPagingItems;

import com.dorravex.model.theme.orders.OrdersTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final LazyPagingItems state;
    public final OrdersTheme theme;
    public final Function1 callback;

    public /* synthetic */ ThemedContentLambda(LazyPagingItems state, OrdersTheme theme, Function1 callback, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.theme = theme;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The fixed flags 9 go through updateChangedFlags, not any value from the caller,
                // and the same holds in the default branch.
                int changed = ComposerUtils.updateChangedFlags(9);
                OrdersListKt.OrdersList(this.state, this.theme, this.callback, 0, composer, changed);
                return Unit.INSTANCE;
            default:
                int changed2 = ComposerUtils.updateChangedFlags(9);
                OrdersListKt.OrdersList(this.state, this.theme, this.callback, 1, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
