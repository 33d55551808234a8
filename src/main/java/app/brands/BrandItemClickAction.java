/*
 * No-argument callback that forwards a captured BrandItem to a one-argument callback. Kind 1
 * passes the item's id, and any other kind passes the item itself; invoke always returns Unit.
 */
package app.brands;

import com.dorravex.model.api.brands.BrandItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BrandItemClickAction implements Function0 {
    public final Function1 callback;
    public final BrandItem item;
    public final int kind;

    public BrandItemClickAction(Function1 runnable, BrandItem banner, int type) {
        this.kind = type;
        this.callback = runnable;
        this.item = banner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Every kind except 1, including 0, passes the whole item.
            default: {
                callback.invoke(item);
                return Unit.INSTANCE;
            }
            case 1: {
                String id = item.getId();
                callback.invoke(id);
                return Unit.INSTANCE;
            }
        }
    }
}
