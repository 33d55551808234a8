/*
 * A no-argument click callback that reports a one-step quantity change by calling onChange with
 * the stored ProductState and a new count. The count is read from the stored
 * ProductQuantityState.Known when invoke runs, moved by one in the direction kind selects, and
 * boxed as an Integer. No bound is checked here.
 */
package app.compose.state;

import com.dorravex.model.shared.product.ProductQuantityState;
import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuantityChangeAction implements Function0 {
    public final int kind;
    /**
     * Receives the product state first and the new quantity second; its return value is dropped
     * and invoke returns Unit.
     */
    public final Function2 onChange;
    public final ProductState state;
    /**
     * Typed as the Known variant, so getQuantity can be called without checking which quantity
     * state applies.
     */
    public final ProductQuantityState.Known quantity;

    /**
     * kind comes last, and each value maps to a fixed direction, as laid out at the switch.
     */
    public QuantityChangeAction(Function2 onChange, ProductState productState, ProductQuantityState.Known known, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = productState;
        this.quantity = known;
    }

    // each kind either decreases or increases the known quantity by one
    @Override
    public final Object invoke() {
        // Decrements for kinds 0 and 1 and for odd kinds 3 through 25; increments for even kinds 2
        // through 24 and for every value the cases do not list, such as 26 or -1.
        switch (this.kind) {
            case 0:
                // With a known quantity of 3, kind 0 calls onChange(state, 2); from 0 it would
                // pass -1, since nothing stops the count going below zero.
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 1:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 2:
                // With a known quantity of 3, kind 2 calls onChange(state, 4).
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 3:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 4:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 5:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 6:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 7:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 8:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 9:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 10:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 11:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 12:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 13:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 14:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 15:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 16:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 17:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 18:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 19:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 20:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 21:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 22:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 23:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            case 24:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
            case 25:
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() - 1));
                return Unit.INSTANCE;
            default:
                // Also reached for negative kinds, which therefore increase the quantity.
                this.onChange.invoke(this.state, Integer.valueOf(this.quantity.getQuantity() + 1));
                return Unit.INSTANCE;
        }
    }
}
